package unnamed;

final class ImageServiceAdapter
        extends ProofreadingServiceStub {
    final ImageInferenceService service;

    public ImageServiceAdapter(ImageInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.ProofreadingServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.ProofreadingServiceStub
    public final CancellationCallback proofread(ImageGroup payload, ProofreadingResultCallback resultCallback) {
        // Type 3 belongs to this adapter; no other adapter here passes it.
        InferenceStreamCallback streamCallback = new InferenceStreamCallback(
                resultCallback, 3);
        // Streaming request, without the with-info flag.
        return this.service.processStreamingRequest(
                payload, streamCallback, false);
    }

    @Override // unnamed.ProofreadingServiceStub
    public final void proofreadLegacy(ImageGroup payload, ProofreadingResultCallback listener) {
        // Same path as proofread; the legacy entry point changes nothing.
        proofread(payload, listener);
    }
}
