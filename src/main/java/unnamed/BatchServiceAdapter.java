/*
 * Connects SuggestedTextServiceStub to one BatchInferenceService. Tokenization and engine
 * preparation pass straight through. The two suggestion calls differ only in which listener slot
 * they fill when calling createCallback, and in the boolean they pass: false for plain results,
 * true for with-info results. Each method returns the service's cancellation handle.
 */
package unnamed;

final class BatchServiceAdapter
        extends SuggestedTextServiceStub {
    final BatchInferenceService service;

    public BatchServiceAdapter(BatchInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.SuggestedTextServiceStub
    public final CancellationCallback tokenize(ItemsWithCount request, boolean withContent, TokenizationCallback tokenCountCallback) {
        // The withContent flag is forwarded untouched alongside the request.
        return this.service.requestTokenInfoWithRequest(
                request, withContent, tokenCountCallback);
    }

    @Override // unnamed.SuggestedTextServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.SuggestedTextServiceStub
    public final CancellationCallback suggestText(ItemsWithCount request, SuggestedTextResultCallback listener) {
        // Null in the with-info slot keeps exactly one listener set, which the factory's check
        // requires.
        return this.service.processStreamingRequest(
                request, BatchInferenceService.createCallback(listener, null), false);
    }

    @Override // unnamed.SuggestedTextServiceStub
    public final CancellationCallback suggestTextWithInfo(ItemsWithCount request, SuggestedTextResultWithInfoCallback listenerWithInfo) {
        // True here, where the plain variant passes false, is the only other difference between
        // the two suggestion paths.
        return this.service.processStreamingRequest(
                request, BatchInferenceService.createCallback(null, listenerWithInfo), true);
    }
}
