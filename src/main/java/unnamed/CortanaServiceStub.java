/*
 * Receiving side of the CortanaService binder: handleTransaction decodes each transaction by its
 * code and calls the subclass's method. Code 2 reads an ExtendedPayload and a result-callback
 * binder for startCortana, code 3 reads a prepare callback binder, and code 4 reads nothing. Local
 * callbacks are used directly through queryLocalInterface, and remote ones are wrapped in proxies.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class CortanaServiceStub extends AbstractStub implements CortanaService {
    public CortanaServiceStub() {
        super("com.google.android.apps.aicore.aidl.ICortanaService");
    }

    @Override
    protected boolean handleTransaction(int i, Parcel parcel, Parcel reply, int flags) {
        IPrepareInferenceEngineCallback prepareInferenceEngineCallback;
        IInterface queryLocalInterface;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    // Any code outside 2 to 4 returns false.
                    return false;
                }
                reply.writeNoException();
                // Code 4 answers with no exception and the fixed int 0.
                reply.writeInt(0);
            } else {
                IBinder readStrongBinder = parcel.readStrongBinder();
                // A null binder becomes a null callback argument.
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

                // The returned CancellationCallback is written back to the caller as a binder.
                ParcelUtil.writeStrongInterface(reply, cancellationCallback);
            }
        } else {
            // The payload is read first and the binder second, matching the order in which they
            // were written.
            ExtendedPayload extendedPayload = (ExtendedPayload) ParcelUtil.readTypedObject(parcel, ExtendedPayload.CREATOR);
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder == null) {
                queryLocalInterface = null;
            } else {
                queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ICortanaResultCallback");
                if (queryLocalInterface instanceof CortanaResultCallback) {
                    queryLocalInterface = (CortanaResultCallback) queryLocalInterface;
                } else {
                    queryLocalInterface = new CortanaResultCallbackProxy(readStrongBinder);
                }
            }
            ParcelUtil.enforceNoDataAvail(parcel);
            CancellationCallback cancellationCallback = startCortana(extendedPayload, (CortanaResultCallback) queryLocalInterface);
            reply.writeNoException();

            ParcelUtil.writeStrongInterface(reply, cancellationCallback);
        }
        return true;
    }
}
