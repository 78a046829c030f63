/*
 * Turns local SmartReplyService calls into binder transactions whose codes match
 * SmartReplyServiceStub. getVersion sends code 4 and reads back one int. prepareInferenceEngine
 * sends the callback as a binder under code 5 and converts the binder in the reply into a
 * CancellationCallback.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class SmartReplyServiceProxy extends RemoteProxy implements SmartReplyService {
    public SmartReplyServiceProxy(IBinder proxy) {
        super(proxy, "com.google.android.apps.aicore.aidl.ISmartReplyService");
    }

    @Override // unnamed.SmartReplyService
    public final int getVersion() {
        // The request carries no arguments. The reply parcel is read first and only then recycled,
        // because a recycled parcel must not be read.
        Parcel reply = transactAndRead(4, obtainParcel());
        int version = reply.readInt();
        reply.recycle();
        return version;
    }
    @Override // unnamed.SmartReplyService
    public final CancellationCallback tokenize(String text, TokenizationCallback tokenizationCallback) { throw null; }

    @Override // unnamed.SmartReplyService
    public final CancellationCallback tokenizeRequest(SmartReplyRequest request, boolean excludeSignature, TokenizationCallback tokenizationCallback) { throw null; }

    @Override // unnamed.SmartReplyService
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        Parcel data = obtainParcel();
        // The callback is sent as a binder so that the service can call back into this process
        // through it.
        ParcelUtil.writeStrongInterface(data, callback);
        Parcel reply = transactAndRead(5, data);
        IBinder binder = reply.readStrongBinder();
        CancellationCallback cancellationCallback = null;
        // A null binder in the reply yields a null CancellationCallback; a same-process one is
        // returned directly, and any other is wrapped in CancellationCallbackProxy.
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.ICancellationCallback");
            cancellationCallback = localInterface instanceof CancellationCallback ? (CancellationCallback) localInterface : new CancellationCallbackProxy(binder);
        }
        reply.recycle();
        return cancellationCallback;
    }
    @Override // unnamed.SmartReplyService
    public final CancellationCallback smartReply(SmartReplyRequest request, SmartReplyResultCallback callback) { throw null; }
    @Override // unnamed.SmartReplyService
    public final CancellationCallback smartReplyWithInfo(SmartReplyRequest smartReplyRequest, SmartReplyResultWithInfoCallback infoCallback) { throw null; }
    @Override // unnamed.SmartReplyService
    public final void smartReplyLegacy(SmartReplyRequest smartReplyRequest, SmartReplyResultCallback callback) { throw null; }

}
