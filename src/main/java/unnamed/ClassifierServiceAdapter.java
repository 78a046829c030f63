/*
 * Connects ClassifierServiceStub to one ClassifierInferenceService. Preparation is forwarded
 * unchanged. Classification wraps the result callback and starts a streaming request, returning
 * the service's cancellation handle.
 */
package unnamed;

final class ClassifierServiceAdapter
        extends ClassifierServiceStub {
    final ClassifierInferenceService service;

    public ClassifierServiceAdapter(ClassifierInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.ClassifierServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.ClassifierServiceStub
    public final CancellationCallback classify(TextResult payload, TextClassificationResultCallback resultCallback) {
        // Type code 5 goes to InferenceStreamCallback; the OCR adapter uses 2 and the rewrite
        // adapter 7 for the same class.
        InferenceStreamCallback streamCallback = new InferenceStreamCallback(resultCallback, 5);
        return this.service.processStreamingRequest(payload,
                streamCallback, false);
    }
}
