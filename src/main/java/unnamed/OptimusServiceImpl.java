/*
 * Routes binder calls to the shared InferenceHelper. prepareInferenceEngine passes the stored
 * payload, and startOptimus runs inference on the int-callback path with forwarders built around
 * the caller's callback.
 */
package unnamed;

import android.os.Parcel;

public final class OptimusServiceImpl extends OptimusServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public OptimusServiceImpl(InferenceHelper helper, IndexedListsPayload payload) {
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
            LogHelper.error(OptimusServiceLogs.LOG.getLogger(), "RuntimeException during transaction", '\u0135', e);
            throw e;
        }
    }

    @Override // unnamed.OptimusServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback payload) {
        // The parameter named payload is the engine callback, and the field this.payload goes
        // along with it.
        return this.helper.prepareEngine(payload, this.payload);
    }

    @Override // unnamed.OptimusServiceStub
    public final CancellationCallback startOptimus(LinkPreview input, OptimusResultCallback callback) {
        // ForwardingConsumer kind 11 and ForwardingIntConsumer kind 7 wrap the result callback.
        return this.helper.runInferenceWithIntCallback(input, new ForwardingConsumer(callback, 11), new ForwardingIntConsumer(callback, 7));
    }
}
