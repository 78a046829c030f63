/*
 * Routes smart-reply binder calls to the shared InferenceHelper. There are two token queries:
 * tokenize counts tokens in a plain string, and tokenizeRequest fetches token info for a whole
 * request. prepareInferenceEngine passes the stored payload. smartReply and smartReplyLegacy share
 * one forwarder pair on the int-callback path, and smartReplyWithInfo uses the result-callback
 * path. Each method that returns a handle gets it from the helper.
 */
package unnamed;

import android.os.Parcel;

public final class SmartReplyServiceImpl extends SmartReplyServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public SmartReplyServiceImpl(InferenceHelper helper, IndexedListsPayload payload) {
        this.helper = helper;
        this.payload = payload;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // A RuntimeException is logged under this service's tag and then rethrown unchanged.
        try {
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            LogHelper.error(SmartReplyServiceLogs.LOG.getLogger(), "RuntimeException during transaction", '\u0139', e);
            throw e;
        }
    }

    @Override // unnamed.SmartReplyServiceStub
    public final int getVersion() {
        // A fixed version number, the same one both summarization services report.
        return 4;
    }

    @Override // unnamed.SmartReplyServiceStub
    public final CancellationCallback tokenize(String input, TokenizationCallback callback) {
        // Works on raw text and needs no forExecution flag, unlike tokenizeRequest.
        return this.helper.countTokens(input, callback);
    }

    @Override // unnamed.SmartReplyServiceStub
    public final CancellationCallback tokenizeRequest(SmartReplyRequest input, boolean forExecution, TokenizationCallback callback) {
        // forExecution passes to the helper unchanged.
        return this.helper.fetchTokenInfo(input, forExecution, callback);
    }

    @Override // unnamed.SmartReplyServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback payload) {
        // The parameter named payload is the engine callback, and this.payload is the stored
        // payload.
        return this.helper.prepareEngine(payload, this.payload);
    }

    @Override // unnamed.SmartReplyServiceStub
    public final CancellationCallback smartReply(SmartReplyRequest input, SmartReplyResultCallback callback) {
        // ForwardingConsumer kind 16 and ForwardingIntConsumer kind 10 wrap the reply callback.
        return this.helper.runInferenceWithIntCallback(input, new ForwardingConsumer(callback, 16), new ForwardingIntConsumer(callback, 10));
    }

    @Override // unnamed.SmartReplyServiceStub
    public final CancellationCallback smartReplyWithInfo(SmartReplyRequest input, SmartReplyResultWithInfoCallback callback) {
        // Uses ForwardingConsumer kind 17 and ForwardingResultCallback kind 6 for the with-info
        // callback.
        return this.helper.runInferenceWithResultCallback(input, new ForwardingConsumer(callback, 17), new ForwardingResultCallback(callback, 6));
    }

    @Override // unnamed.SmartReplyServiceStub
    public final void smartReplyLegacy(SmartReplyRequest input, SmartReplyResultCallback callback) {
        // Fire-and-forget form of smartReply. It uses the same forwarders but returns no
        // cancellation handle.
        this.helper.runInference(input, new ForwardingConsumer(callback, 16), new ForwardingIntConsumer(callback, 10));
    }
}
