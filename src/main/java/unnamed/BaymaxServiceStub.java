/*
 * Receiving side of the BaymaxService binder: handleTransaction decodes each incoming transaction
 * by its code, calls the matching abstract method a subclass supplies, and writes the result into
 * the reply. Code 2 carries a TextPayload plus a result-callback binder, code 4 carries only a
 * prepare callback binder, and code 3 reads nothing. A callback binder from the same process comes
 * back as the local object through queryLocalInterface; any other binder is wrapped in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class BaymaxServiceStub extends AbstractStub implements BaymaxService {

    public BaymaxServiceStub() {
        super("com.google.android.apps.aicore.aidl.IBaymaxService");
    }

    @Override
    protected final boolean handleTransaction(int i, Parcel parcel, Parcel reply, int flags) {
        IPrepareInferenceEngineCallback prepareInferenceEngineCallback;
        IInterface queryLocalInterface;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    return false;
                }
                // A null binder is passed on as a null callback rather than wrapped.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    prepareInferenceEngineCallback = null;
                } else {
                    queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                    if (queryLocalInterface instanceof IPrepareInferenceEngineCallback) {
                        prepareInferenceEngineCallback = (IPrepareInferenceEngineCallback) queryLocalInterface;
                    } else {
                        prepareInferenceEngineCallback = new PrepareInferenceEngineCallbackProxy(readStrongBinder);
                    }
                }
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallback = prepareInferenceEngine(prepareInferenceEngineCallback);
                reply.writeNoException();

                // The returned CancellationCallback goes back as a binder, so the caller can
                // invoke onCancel on it across processes.
                ParcelUtil.writeStrongInterface(reply, cancellationCallback);
            } else {
                reply.writeNoException();
                // Code 3 reads no arguments and answers with the fixed int 0.
                reply.writeInt(0);
            }
        } else {
            // The TextPayload must be read before the binder because the sender writes them in
            // that order.
            TextPayload textPayload = (TextPayload) ParcelUtil.readTypedObject(parcel, TextPayload.CREATOR);
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder == null) {
                queryLocalInterface = null;
            } else {
                queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IBaymaxResultCallback");
                if (queryLocalInterface instanceof BaymaxResultCallback) {
                    queryLocalInterface = (BaymaxResultCallback) queryLocalInterface;
                } else {
                    queryLocalInterface = new BaymaxResultCallbackProxy(readStrongBinder);
                }
            }
            ParcelUtil.enforceNoDataAvail(parcel);
            CancellationCallback cancellationCallback = startInference(textPayload, (BaymaxResultCallback) queryLocalInterface);
            reply.writeNoException();

            ParcelUtil.writeStrongInterface(reply, cancellationCallback);
        }
        return true;
    }
}
