/*
 * Routes suggested-text binder calls to the shared InferenceHelper. tokenize fetches token info
 * for the input, and prepareInferenceEngine passes the stored payload. suggestText runs on the
 * int-callback path and suggestTextWithInfo on the result-callback path, each with forwarders
 * around the caller's callback and each returning the helper's cancellation handle.
 */
package unnamed;

import android.os.Parcel;

public final class SuggestedTextServiceImpl extends SuggestedTextServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public SuggestedTextServiceImpl(InferenceHelper helper, IndexedListsPayload payload) {
        this.helper = helper;
        this.payload = payload;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // A RuntimeException is logged under this service's tag and rethrown, so the transaction
        // still fails.
        try {
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            LogHelper.error(SuggestedTextServiceLogs.LOG.getLogger(), "RuntimeException during transaction", '\u013a', e);
            throw e;
        }
    }

    @Override // unnamed.SuggestedTextServiceStub
    public final CancellationCallback tokenize(ItemsWithCount input, boolean forExecution, TokenizationCallback callback) {
        // forExecution passes to the helper unchanged.
        return this.helper.fetchTokenInfo(input, forExecution, callback);
    }

    @Override // unnamed.SuggestedTextServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback payload) {
        // The parameter named payload is the engine callback, and this.payload is the stored
        // payload.
        return this.helper.prepareEngine(payload, this.payload);
    }

    @Override // unnamed.SuggestedTextServiceStub
    public final CancellationCallback suggestText(ItemsWithCount input, SuggestedTextResultCallback callback) {
        // ForwardingConsumer kind 19 and ForwardingIntConsumer kind 12 wrap the plain callback.
        return this.helper.runInferenceWithIntCallback(input, new ForwardingConsumer(callback, 19), new ForwardingIntConsumer(callback, 12));
    }

    @Override // unnamed.SuggestedTextServiceStub
    public final CancellationCallback suggestTextWithInfo(ItemsWithCount input, SuggestedTextResultWithInfoCallback callback) {
        // Uses ForwardingConsumer kind 20 and ForwardingResultCallback kind 7 for the with-info
        // callback.
        return this.helper.runInferenceWithResultCallback(input, new ForwardingConsumer(callback, 20), new ForwardingResultCallback(callback, 7));
    }
}
