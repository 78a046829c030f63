/*
 * Receives incoming binder transactions and turns each into a call on the abstract
 * prepareInferenceEngine or processRequest methods that a subclass implements. For each call it
 * reads the arguments in the order the sender wrote them and rebuilds any callback binder into a
 * local object or a proxy. It then writes a reply holding a no-exception marker followed by the
 * returned cancellation handle.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class SonnyServiceStub extends RemoteStub implements SonnyService {
    public SonnyServiceStub() {
        super("com.google.android.apps.aicore.aidl.ISonnyService");
    }

    @Override // unnamed.RemoteStub
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 2 goes to processRequest, 3 to prepareInferenceEngine and 4 to a fixed reply; any
        // other code returns false as not handled.
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    return false;
                }
                // Code 4 reaches no subclass method: the reply is the no-exception marker and then
                // the integer 0.
                parcel2.writeNoException();
                parcel2.writeInt(0);
            } else {
                IBinder iBinderReadStrongBinder = parcel.readStrongBinder();
                IPrepareInferenceEngineCallback prepareInferenceEngineCallback = null;
                if (iBinderReadStrongBinder != null) {
                    IInterface iInterfaceQueryLocalInterface = iBinderReadStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                    // A binder from this same process yields its local object, which is used
                    // directly; a binder from elsewhere is wrapped in a proxy, and a null binder
                    // leaves the callback null.
                    prepareInferenceEngineCallback = iInterfaceQueryLocalInterface instanceof IPrepareInferenceEngineCallback ? (IPrepareInferenceEngineCallback) iInterfaceQueryLocalInterface : new PrepareInferenceEngineCallbackProxy(iBinderReadStrongBinder);
                }
                // Runs only after the last argument is read, so any new argument must be read
                // above this line.
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallbackPrepareInferenceEngine = prepareInferenceEngine(prepareInferenceEngineCallback);
                parcel2.writeNoException();
                ParcelUtil.writeStrongInterface(parcel2, cancellationCallbackPrepareInferenceEngine);
            }
        } else {
            SonnyRequest sonnyRequest = (SonnyRequest) ParcelUtil.readTypedObject(parcel, SonnyRequest.CREATOR);
            IBinder iBinderReadStrongBinder2 = parcel.readStrongBinder();
            SonnyResultCallback sonnyResultCallback = null;
            if (iBinderReadStrongBinder2 != null) {
                IInterface iInterfaceQueryLocalInterface2 = iBinderReadStrongBinder2.queryLocalInterface("com.google.android.apps.aicore.aidl.ISonnyResultCallback");
                sonnyResultCallback = iInterfaceQueryLocalInterface2 instanceof SonnyResultCallback ? (SonnyResultCallback) iInterfaceQueryLocalInterface2 : new SonnyResultCallbackProxy(iBinderReadStrongBinder2);
            }
            ParcelUtil.enforceNoDataAvail(parcel);
            CancellationCallback cancellationCallbackProcessRequest = processRequest(sonnyRequest, sonnyResultCallback);
            parcel2.writeNoException();
            ParcelUtil.writeStrongInterface(parcel2, cancellationCallbackProcessRequest);
        }
        return true;
    }
}
