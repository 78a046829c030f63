/*
 * Turns incoming binder transactions into calls on the abstract prepareInferenceEngine and
 * processRequest methods of a subclass. Each call reads its arguments in the client's write order
 * and resolves the callback binder to a local object or a proxy. It then replies with a
 * no-exception marker followed by the returned cancellation handle.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class TarsServiceStub extends RemoteStub implements TarsService {
    public TarsServiceStub() {
        super("com.google.android.apps.aicore.aidl.ITarsService");
    }

    @Override // unnamed.RemoteStub
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 2 goes to processRequest, 3 to prepareInferenceEngine and 4 to a fixed reply; other
        // codes return false.
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    return false;
                }
                // Code 4 calls no service method and replies with the integer 0 after the marker.
                parcel2.writeNoException();
                parcel2.writeInt(0);
            } else {
                IBinder iBinderReadStrongBinder = parcel.readStrongBinder();
                IPrepareInferenceEngineCallback prepareInferenceEngineCallback = null;
                if (iBinderReadStrongBinder != null) {
                    IInterface iInterfaceQueryLocalInterface = iBinderReadStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                    prepareInferenceEngineCallback = iInterfaceQueryLocalInterface instanceof IPrepareInferenceEngineCallback ? (IPrepareInferenceEngineCallback) iInterfaceQueryLocalInterface : new PrepareInferenceEngineCallbackProxy(iBinderReadStrongBinder);
                }
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallbackPrepareInferenceEngine = prepareInferenceEngine(prepareInferenceEngineCallback);
                parcel2.writeNoException();
                ParcelUtil.writeStrongInterface(parcel2, cancellationCallbackPrepareInferenceEngine);
            }
        } else {
            // The TextOnlyList comes before the callback binder; reading them in another order
            // would misparse the request.
            TextOnlyList textOnlyList = (TextOnlyList) ParcelUtil.readTypedObject(parcel, TextOnlyList.CREATOR);
            IBinder iBinderReadStrongBinder2 = parcel.readStrongBinder();
            TarsResultCallback tarsResultCallback = null;
            if (iBinderReadStrongBinder2 != null) {
                IInterface iInterfaceQueryLocalInterface2 = iBinderReadStrongBinder2.queryLocalInterface("com.google.android.apps.aicore.aidl.ITarsResultCallback");
                // Remote result callbacks are wrapped in TarsResultCallbackProxy, which sends
                // results as code 2 and errors as code 3. A local one is used directly, and a null
                // binder stays null.
                tarsResultCallback = iInterfaceQueryLocalInterface2 instanceof TarsResultCallback ? (TarsResultCallback) iInterfaceQueryLocalInterface2 : new TarsResultCallbackProxy(iBinderReadStrongBinder2);
            }
            ParcelUtil.enforceNoDataAvail(parcel);
            CancellationCallback cancellationCallbackProcessRequest = processRequest(textOnlyList, tarsResultCallback);
            parcel2.writeNoException();
            ParcelUtil.writeStrongInterface(parcel2, cancellationCallbackProcessRequest);
        }
        return true;
    }
}
