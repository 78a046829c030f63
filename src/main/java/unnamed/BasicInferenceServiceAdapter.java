/*
 * Routes OcrServiceStub calls to one BasicInferenceService. Engine preparation passes straight
 * through. Recognition wraps the caller's result callback and starts a streaming request. Both
 * methods return the service's cancellation handle unchanged.
 */
package unnamed;

final class BasicInferenceServiceAdapter
        extends OcrServiceStub {
    final BasicInferenceService service;

    public BasicInferenceServiceAdapter(BasicInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.OcrServiceStub
    public final CancellationCallback prepareEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.OcrServiceStub
    public final CancellationCallback recognize(PreviewCard ocrPayload, IOcrResultCallback resultCallback) {
        // InferenceStreamCallback gets type code 2 here; the other stream adapters in this code
        // pass 3 to 7, one code each.
        InferenceStreamCallback streamCallback = new InferenceStreamCallback(resultCallback, 2);
        return this.service.processStreamingRequest(ocrPayload,
                streamCallback, false);
    }
}
