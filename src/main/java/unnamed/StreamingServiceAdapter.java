/*
 * Connects SmartReplyServiceStub to one StreamingInferenceService and reports version 4. There are
 * two tokenize forms: a bare string goes to requestTokenCount, and a full request with its
 * withContent flag goes to requestTokenInfoWithRequest. The reply calls build a callback via
 * createCallback and pass false for plain and true for with-info listeners. The legacy call reuses
 * smartReply.
 */
package unnamed;

final class StreamingServiceAdapter
        extends SmartReplyServiceStub {
    final StreamingInferenceService service;

    public StreamingServiceAdapter(StreamingInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.SmartReplyServiceStub
    public final int getVersion() {
        // Same version number as the summarization adapter.
        return 4;
    }

    @Override // unnamed.SmartReplyServiceStub
    public final CancellationCallback tokenize(String request, TokenizationCallback callback) {
        // Counts tokens for a raw string only, with no request object or content flag.
        return this.service.requestTokenCount(request, callback);
    }

    @Override // unnamed.SmartReplyServiceStub
    public final CancellationCallback tokenizeRequest(SmartReplyRequest request, boolean withContent, TokenizationCallback tokenCountCallback) {
        // The withContent flag is forwarded untouched.
        return this.service.requestTokenInfoWithRequest(request, withContent, tokenCountCallback);
    }

    @Override // unnamed.SmartReplyServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.SmartReplyServiceStub
    public final CancellationCallback smartReply(SmartReplyRequest request, SmartReplyResultCallback listener) {
        // Null in the with-info slot keeps exactly one listener set, as createCallback requires.
        return this.service.processStreamingRequest(
                request, StreamingInferenceService.createCallback(listener, null), false);
    }

    @Override // unnamed.SmartReplyServiceStub
    public final CancellationCallback smartReplyWithInfo(SmartReplyRequest request, SmartReplyResultWithInfoCallback listenerWithInfo) {
        // The only differences from smartReply are the filled listener slot and true in place of
        // false.
        return this.service.processStreamingRequest(
                request, StreamingInferenceService.createCallback(null, listenerWithInfo), true);
    }

    /**
     * Returns void, so the cancellation handle from smartReply is dropped and the caller of this
     * entry point gets none.
     */
    @Override // unnamed.SmartReplyServiceStub
    public final void smartReplyLegacy(SmartReplyRequest request, SmartReplyResultCallback listener) {
        // Legacy entry point takes exactly the smartReply path.
        smartReply(request, listener);
    }
}
