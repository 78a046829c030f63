/*
 * Client-side proxy for a remote ILLMService. getVersion sends an empty code-4 transaction and
 * returns the int in the reply. prepareEngine sends its callback binder as code 5 and turns the
 * returned binder into a CancellationCallback. Both methods read their reply parcel and recycle it
 * before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class LLMServiceProxy extends RemoteProxy implements ILLMService {
    public LLMServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ILLMService");
    }

    @Override // unnamed.ILLMService
    public final CancellationCallback generate(ChatConstants chatConstants, ILLMResultCallback resultCallback) {
        throw null;
    }

    @Override // unnamed.ILLMService
    public final CancellationCallback generateWithInfo(ChatConstants chatConstants, ILLMResultWithInfoCallback resultWithInfoCallback) {
        throw null;
    }

    @Override // unnamed.ILLMService
    public final int getVersion() {
        // The reply is recycled only after the int is read, because a recycled parcel must not be
        // read again.
        Parcel reply = transactForReply(4, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override // unnamed.ILLMService
    public final void generateLegacy(ChatConstants chatConstants, ILLMResultCallback resultCallback) {
        throw null;
    }

    @Override // unnamed.ILLMService
    public final CancellationCallback prepareEngine(IPrepareInferenceEngineCallback prepareEngineCallback) {
        Parcel data = obtainData();
        // The callback goes as a strong binder, so the service side can call back into this
        // process through it.
        ParcelUtil.writeStrongInterface(data, prepareEngineCallback);
        Parcel reply = transactForReply(5, data);
        // A null binder in the reply gives a null result. A binder from this process is used as it
        // is, and any other is wrapped in a CancellationCallbackProxy.
        IBinder readStrongBinder = reply.readStrongBinder();
        CancellationCallback cancellationCallback = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ICancellationCallback");
            if (queryLocalInterface instanceof CancellationCallback) {
                cancellationCallback = (CancellationCallback) queryLocalInterface;
            } else {
                cancellationCallback = new CancellationCallbackProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return cancellationCallback;
    }
}
