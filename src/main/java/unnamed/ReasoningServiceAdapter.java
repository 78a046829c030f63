/*
 * Connects ReasoningServiceStub to one ReasoningInferenceService. Tokenization and preparation
 * pass straight through. reason wraps the result callback with type code 6 and starts a streaming
 * request. Each method returns the service's cancellation handle.
 */
package unnamed;

final class ReasoningServiceAdapter
        extends ReasoningServiceStub {
    final ReasoningInferenceService service;

    public ReasoningServiceAdapter(ReasoningInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.ReasoningServiceStub
    public final CancellationCallback tokenize(ParcelableEntries request, boolean withContent, TokenizationCallback tokenCountCallback) {
        // The withContent flag is forwarded unchanged with the request.
        return this.service.requestTokenInfoWithRequest(request, withContent, tokenCountCallback);
    }

    @Override // unnamed.ReasoningServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.ReasoningServiceStub
    public final CancellationCallback reason(ParcelableEntries payload, ReasoningResultCallback resultCallback) {
        // Type code 6; false selects the plain path because this stub has no with-info variant.
        InferenceStreamCallback streamCallback = new InferenceStreamCallback(resultCallback, 6);
        return this.service.processStreamingRequest(payload,
                streamCallback, false);
    }
}
