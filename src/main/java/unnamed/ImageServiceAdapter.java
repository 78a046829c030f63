/*
 * Connects ProofreadingServiceStub to one ImageInferenceService. Preparation is forwarded
 * unchanged. Proofreading wraps the result callback in an InferenceStreamCallback with type code 3
 * and starts a streaming request. The legacy entry point reuses that same method.
 */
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
    public final CancellationCallback startProofreading(ImageGroup payload, ProofreadingResultCallback resultCallback) {
        // Type code 3 is the only value here that distinguishes this adapter's stream callback
        // from those of the other stream adapters.
        InferenceStreamCallback streamCallback = new InferenceStreamCallback(
                resultCallback, 3);
        return this.service.processStreamingRequest(
                payload, streamCallback, false);
    }

    /**
     * Returns void, so the cancellation handle produced by startProofreading is dropped and the
     * caller of this entry point gets none.
     */
    @Override // unnamed.ProofreadingServiceStub
    public final void startProofreadingLegacy(ImageGroup payload, ProofreadingResultCallback listener) {
        // Same path as startProofreading; the legacy entry point changes nothing.
        startProofreading(payload, listener);
    }
}
