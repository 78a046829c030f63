/*
 * Connects SummarizationServiceStub to one SummarizationInferenceService and reports version 4.
 * Raw prompts are tokenized with requestTokenCount, and full requests with
 * requestTokenInfoWithRequest. summarize and summarizeWithInfo go through the non-streaming
 * processRequest with a callback from createCallback, passing false and true respectively. The
 * legacy call reuses summarize.
 */
package unnamed;

final class SummarizationServiceAdapter
        extends SummarizationServiceStub {
    final SummarizationInferenceService service;

    public SummarizationServiceAdapter(SummarizationInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.SummarizationServiceStub
    public final int getVersion() {
        return 4;
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback tokenizeText(String prompt, TokenizationCallback tokenCountCallback) {
        // The prompt is tokenized as a bare string, with no request context.
        return this.service.requestTokenCount(prompt, tokenCountCallback);
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback summarizeWithTokenization(StreamingState request, boolean withContent, TokenizationCallback tokenCountCallback) {
        // Despite the method name, this forwards only to requestTokenInfoWithRequest together with
        // the withContent flag; processRequest is not called.
        return this.service.requestTokenInfoWithRequest(request, withContent, tokenCountCallback);
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback summarize(StreamingState request, SummarizationResultCallback listener) {
        // processRequest is used here, not processStreamingRequest, even though the callback also
        // accepts partial results.
        return this.service.processRequest(
                request, SummarizationInferenceService.createCallback(request, listener, null), false);
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback summarizeWithInfo(StreamingState request, SummarizationResultWithInfoCallback listenerWithInfo) {
        // Null in the plain slot and true for the info flag are what separate this from summarize.
        return this.service.processRequest(
                request, SummarizationInferenceService.createCallback(request, null, listenerWithInfo), true);
    }

    @Override // unnamed.SummarizationServiceStub
    public final void summarizeLegacy(StreamingState request, SummarizationResultCallback listener) {
        // The handle returned by summarize is dropped because this method returns void.
        summarize(request, listener);
    }
}
