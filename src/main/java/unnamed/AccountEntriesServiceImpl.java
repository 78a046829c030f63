/*
 * Serves binder calls by handing each one to the shared InferenceHelper. prepare passes the stored
 * payload along with the engine callback, rewrite asks for token info, and embed runs inference
 * through a ResultForwarder and a ForwardingIntConsumer built around the caller's callback. Each
 * call returns the helper's cancellation handle to the client.
 */
package unnamed;

import android.os.Parcel;

public final class AccountEntriesServiceImpl extends RewriteServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public AccountEntriesServiceImpl(InferenceHelper helper, IndexedListsPayload payload) {
        this.helper = helper;
        this.payload = payload;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // A RuntimeException from the superclass dispatch is logged under this service's tag and
        // then rethrown unchanged, so the transaction still fails for the caller.
        try {
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            LogHelper.error(AccountEntriesServiceLogs.LOG.getLogger(), "RuntimeException during transaction", '\u0143', e);
            throw e;
        }
    }

    @Override // unnamed.RewriteServiceStub
    public final CancellationCallback rewrite(ParcelableEntries input, boolean forExecution, TokenizationCallback callback) {
        // Tokenization takes the same input type as embed, and forExecution passes
        // through.
        return helper.fetchTokenInfo(input, forExecution, callback);
    }

    @Override // unnamed.RewriteServiceStub
    public final CancellationCallback prepare(IPrepareInferenceEngineCallback callback) {
        // The stored payload goes to the helper on every prepare call.
        return helper.prepareEngine(callback, payload);
    }

    @Override // unnamed.RewriteServiceStub
    public final CancellationCallback embed(ParcelableEntries input, TextEmbeddingResultCallback callback) {
        // A null callback throws NullPointerException here, before the helper starts any work.
        callback.getClass();
        // Kind 4 selects the TextEmbeddingResultCallback cast in ResultForwarder.
        return helper.runInferenceWithIntCallback(input, new ResultForwarder(callback, 4), new ForwardingIntConsumer(callback, 16));
    }
}
