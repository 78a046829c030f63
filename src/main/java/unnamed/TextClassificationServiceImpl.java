/*
 * Routes proofread binder calls to the shared InferenceHelper. prepare passes the stored payload,
 * and proofread runs inference with a ResultForwarder and a ForwardingIntConsumer, returning the
 * helper's cancellation handle.
 */
package unnamed;

import android.os.Parcel;

public final class TextClassificationServiceImpl extends ProofreadServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public TextClassificationServiceImpl(InferenceHelper helper, IndexedListsPayload payload) {
        this.helper = helper;
        this.payload = payload;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // A RuntimeException is logged under this service's tag and rethrown, so the caller still
        // sees the failure.
        try {
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            LogHelper.error(TextClassificationServiceLogs.LOG.getLogger(), "RuntimeException during transaction", '\u0142', e);
            throw e;
        }
    }

    @Override // unnamed.ProofreadServiceStub
    public final CancellationCallback prepare(IPrepareInferenceEngineCallback payload) {
        // The parameter named payload is the engine callback, and this.payload is the stored
        // payload.
        return this.helper.prepareEngine(payload, this.payload);
    }

    @Override // unnamed.ProofreadServiceStub
    public final CancellationCallback proofread(TextResult input, TextClassificationResultCallback callback) {
        // ResultForwarder kind 3 casts each result to TextClassificationResultCallback.
        return this.helper.runInferenceWithIntCallback(input, new ResultForwarder(callback, 3), new ForwardingIntConsumer(callback, 15));
    }
}
