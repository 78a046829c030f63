/*
 * Connects TarsServiceStub to one EmbeddingInferenceService. Preparation is forwarded unchanged.
 * processRequest wraps the result callback and starts a streaming request, returning the service's
 * cancellation handle.
 */
package unnamed;

final class EmbeddingServiceAdapter
        extends TarsServiceStub {
    final EmbeddingInferenceService service;

    public EmbeddingServiceAdapter(EmbeddingInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.TarsServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.TarsServiceStub
    public final CancellationCallback processRequest(TextOnlyList payload, TarsResultCallback resultCallback) {
        // Type code 4 for InferenceStreamCallback; false means the plain, non-info path.
        InferenceStreamCallback streamCallback = new InferenceStreamCallback(resultCallback, 4);
        return this.service.processStreamingRequest(payload,
                streamCallback, false);
    }
}
