/*
 * Connects RewriteServiceStub to one RewriteInferenceService. It reports version 0. Preparation is
 * forwarded unchanged. rewrite wraps the result callback with type code 7 and starts a streaming
 * request, returning the service's cancellation handle.
 */
package unnamed;

final class RewriteServiceAdapter
        extends RewriteServiceStub {
    final RewriteInferenceService service;

    public RewriteServiceAdapter(RewriteInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.RewriteServiceStub
    public final int getVersion() {
        // This is the only adapter in this code that reports version 0.
        return 0;
    }

    @Override // unnamed.RewriteServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.RewriteServiceStub
    public final CancellationCallback rewrite(MaskedImagePart payload, RewriteResultCallback resultCallback) {
        // Type code 7 is the highest value passed to InferenceStreamCallback in this code.
        InferenceStreamCallback streamCallback = new InferenceStreamCallback(resultCallback, 7);
        return this.service.processStreamingRequest(payload,
                streamCallback, false);
    }
}
