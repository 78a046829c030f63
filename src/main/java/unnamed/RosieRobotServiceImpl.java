/*
 * Routes binder calls to the shared InferenceHelper. requestHint and prepareInferenceEngine both
 * pass the stored payload with the caller's callback. startRosieRobot and startRosieRobotWithInfo
 * run inference with forwarders built around the caller's callback, and each returns the helper's
 * cancellation handle.
 */
package unnamed;

import android.os.Parcel;

public final class RosieRobotServiceImpl extends RosieRobotServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public RosieRobotServiceImpl(InferenceHelper helper, IndexedListsPayload payload) {
        this.helper = helper;
        this.payload = payload;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // A RuntimeException is logged under this service's tag and rethrown, so the failure still
        // reaches the transaction.
        try {
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            LogHelper.error(RosieRobotServiceLogs.LOG.getLogger(), "RuntimeException during transaction", '\u0138', e);
            throw e;
        }
    }

    @Override // unnamed.RosieRobotServiceStub
    public final CancellationCallback requestHint(NumberPayload input, HintCallback callback) {
        // requestHint is the only hint path among these services, and it hands the helper the
        // stored payload as prepare does.
        return this.helper.requestHint(input, callback, this.payload);
    }

    @Override // unnamed.RosieRobotServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback payload) {
        // The parameter named payload is the engine callback, and this.payload is the stored
        // payload.
        return this.helper.prepareEngine(payload, this.payload);
    }

    @Override // unnamed.RosieRobotServiceStub
    public final CancellationCallback startRosieRobot(AudioRequest input, RosieRobotResultCallback callback) {
        // The two start calls differ only in the helper path: int forwarder versus
        // result-callback forwarder.
        return this.helper.runInferenceWithIntCallback(input, new ForwardingConsumer(callback, 15), new ForwardingIntConsumer(callback, 9));
    }

    @Override // unnamed.RosieRobotServiceStub
    public final CancellationCallback startRosieRobotWithInfo(AudioRequest input, RosieRobotResultWithInfoCallback callback) {
        // Uses ForwardingConsumer kind 14 and ForwardingResultCallback kind 5 for the with-info
        // callback.
        return this.helper.runInferenceWithResultCallback(input, new ForwardingConsumer(callback, 14), new ForwardingResultCallback(callback, 5));
    }
}
