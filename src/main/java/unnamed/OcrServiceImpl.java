/*
 * Routes text-recognition binder calls to the shared InferenceHelper. prepareEngine passes the
 * stored payload, and recognize runs inference on the int-callback path with forwarders built
 * around the caller's callback.
 */
package unnamed;

import android.os.Parcel;

public final class OcrServiceImpl extends OcrServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public OcrServiceImpl(InferenceHelper helper, IndexedListsPayload payload) {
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
            LogHelper.error(OcrServiceLogs.LOG.getLogger(), "RuntimeException during transaction", '\u0134', e);
            throw e;
        }
    }

    @Override // unnamed.OcrServiceStub
    public final CancellationCallback prepareEngine(IPrepareInferenceEngineCallback payload) {
        // The parameter named payload is the engine callback, and this.payload is the stored
        // payload passed beside it.
        return this.helper.prepareEngine(payload, this.payload);
    }

    @Override // unnamed.OcrServiceStub
    public final CancellationCallback recognize(PreviewCard input, IOcrResultCallback callback) {
        // ForwardingConsumer kind 10 and ForwardingIntConsumer kind 6 wrap the recognition
        // callback.
        return this.helper.runInferenceWithIntCallback(input, new ForwardingConsumer(callback, 10), new ForwardingIntConsumer(callback, 6));
    }
}
