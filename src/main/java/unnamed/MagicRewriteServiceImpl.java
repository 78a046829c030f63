/*
 * Routes rewrite binder calls to the shared InferenceHelper. tokenize fetches token info for a
 * chat session, prepareEngine passes the stored payload, and the two rewrite forms run inference
 * with forwarders built around the caller's callback. rewrite takes the int-callback path and
 * rewriteWithInfo takes the result-callback path, and both return the helper's cancellation
 * handle.
 */
package unnamed;

import android.os.Parcel;

public final class MagicRewriteServiceImpl extends MagicRewriteServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public MagicRewriteServiceImpl(InferenceHelper inferenceHelper, IndexedListsPayload indexedListsPayload) {
        this.helper = inferenceHelper;
        this.payload = indexedListsPayload;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // A RuntimeException is logged under this service's tag and then rethrown, so the
        // transaction still fails.
        try {
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            LogHelper.error(MagicRewriteServiceLogs.LOG.getLogger(), "RuntimeException during transaction", '\u0133', e);
            throw e;
        }
    }

    @Override // unnamed.MagicRewriteServiceStub
    public final CancellationCallback tokenize(ChatSession chatSession, boolean forExecution, TokenizationCallback callback) {
        // forExecution passes to the helper unchanged.
        return helper.fetchTokenInfo(chatSession, forExecution, callback);
    }

    @Override // unnamed.MagicRewriteServiceStub
    public final CancellationCallback prepareEngine(IPrepareInferenceEngineCallback callback) {
        return helper.prepareEngine(callback, payload);
    }

    @Override // unnamed.MagicRewriteServiceStub
    public final CancellationCallback rewrite(ChatSession chatSession, IMagicRewriteResultCallback callback) {
        // A null callback throws NullPointerException here, before inference starts.
        callback.getClass();
        // ForwardingConsumer kind 9 and ForwardingIntConsumer kind 5 wrap the plain rewrite
        // callback.
        return helper.runInferenceWithIntCallback(chatSession, new ForwardingConsumer(callback, 9), new ForwardingIntConsumer(callback, 5));
    }

    @Override // unnamed.MagicRewriteServiceStub
    public final CancellationCallback rewriteWithInfo(ChatSession chatSession, IMagicRewriteResultWithInfoCallback callback) {
        // The null check runs first here as well, before the result-callback path is chosen.
        callback.getClass();
        // Uses ForwardingConsumer kind 8 and ForwardingResultCallback kind 3 for the with-info
        // callback.
        return helper.runInferenceWithResultCallback(chatSession, new ForwardingConsumer(callback, 8), new ForwardingResultCallback(callback, 3));
    }
}
