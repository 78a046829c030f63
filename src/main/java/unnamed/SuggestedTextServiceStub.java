/*
 * Dispatches incoming suggested-text transactions to the abstract service methods a subclass
 * provides. Each case reads its arguments in the order the client writes them and rebuilds the
 * callback binder into a local object or a proxy for the matching callback interface. It then
 * calls the method and replies with a no-exception marker followed by the returned cancellation
 * handle. Code 3 is the one case that calls nothing and replies with a fixed integer, and unknown
 * codes return false so the transaction is reported as unhandled.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class SuggestedTextServiceStub extends RemoteStub implements SuggestedTextService {
    public SuggestedTextServiceStub() {
        super("com.google.android.apps.aicore.aidl.ISuggestedTextService");
    }

    @Override // unnamed.RemoteStub
    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Codes: 2 suggestText, 3 fixed reply, 4 prepareInferenceEngine, 5 suggestTextWithInfo, 6
        // tokenize; the client proxy uses 4 for engine preparation.
        switch (i) {
            case 2:
                // The request object comes first in the parcel, ahead of the callback binder;
                // swapping these reads would misparse every call.
                ItemsWithCount itemsWithCount = (ItemsWithCount) ParcelUtil.readTypedObject(parcel, ItemsWithCount.CREATOR);
                IBinder iBinderReadStrongBinder = parcel.readStrongBinder();
                SuggestedTextResultCallback suggestedTextResultCallback = null;
                if (iBinderReadStrongBinder != null) {
                    IInterface iInterfaceQueryLocalInterface = iBinderReadStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ISuggestedTextResultCallback");
                    // queryLocalInterface returns the local object when the callback was created
                    // in this process, so calls on it skip the binder. A remote binder gets a
                    // SuggestedTextResultCallbackProxy, and a null binder is passed on as null.
                    suggestedTextResultCallback = iInterfaceQueryLocalInterface instanceof SuggestedTextResultCallback ? (SuggestedTextResultCallback) iInterfaceQueryLocalInterface : new SuggestedTextResultCallbackProxy(iBinderReadStrongBinder);
                }
                // Called after the last read of each case, so it sees the whole argument list.
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallbackSuggestText = suggestText(itemsWithCount, suggestedTextResultCallback);
                parcel2.writeNoException();
                // The client reads this binder right after the no-exception marker, so the two
                // writes must keep this order.
                ParcelUtil.writeStrongInterface(parcel2, cancellationCallbackSuggestText);
                break;
            case 3:
                // No service method is called here; the reply is the marker followed by the
                // integer 2.
                parcel2.writeNoException();
                parcel2.writeInt(2);
                break;
            case 4:
                IBinder iBinderReadStrongBinder2 = parcel.readStrongBinder();
                IPrepareInferenceEngineCallback prepareInferenceEngineCallback = null;
                if (iBinderReadStrongBinder2 != null) {
                    IInterface iInterfaceQueryLocalInterface2 = iBinderReadStrongBinder2.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                    // Same local-or-proxy choice as above, using the engine-preparation callback
                    // descriptor.
                    prepareInferenceEngineCallback = iInterfaceQueryLocalInterface2 instanceof IPrepareInferenceEngineCallback ? (IPrepareInferenceEngineCallback) iInterfaceQueryLocalInterface2 : new PrepareInferenceEngineCallbackProxy(iBinderReadStrongBinder2);
                }
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallbackPrepareInferenceEngine = prepareInferenceEngine(prepareInferenceEngineCallback);
                parcel2.writeNoException();
                ParcelUtil.writeStrongInterface(parcel2, cancellationCallbackPrepareInferenceEngine);
                break;
            case 5:
                ItemsWithCount itemsWithCount2 = (ItemsWithCount) ParcelUtil.readTypedObject(parcel, ItemsWithCount.CREATOR);
                IBinder iBinderReadStrongBinder3 = parcel.readStrongBinder();
                SuggestedTextResultWithInfoCallback suggestedTextResultWithInfoCallback = null;
                if (iBinderReadStrongBinder3 != null) {
                    IInterface iInterfaceQueryLocalInterface3 = iBinderReadStrongBinder3.queryLocalInterface("com.google.android.apps.aicore.aidl.ISuggestedTextResultWithInfoCallback");
                    // The with-info variant wraps remote binders in a
                    // SuggestedTextResultWithInfoCallbackProxy, which sends onResult as code 2 and
                    // onResultWithInfo as code 3.
                    suggestedTextResultWithInfoCallback = iInterfaceQueryLocalInterface3 instanceof SuggestedTextResultWithInfoCallback ? (SuggestedTextResultWithInfoCallback) iInterfaceQueryLocalInterface3 : new SuggestedTextResultWithInfoCallbackProxy(iBinderReadStrongBinder3);
                }
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallbackSuggestTextWithInfo = suggestTextWithInfo(itemsWithCount2, suggestedTextResultWithInfoCallback);
                parcel2.writeNoException();
                ParcelUtil.writeStrongInterface(parcel2, cancellationCallbackSuggestTextWithInfo);
                break;
            case 6:
                ItemsWithCount itemsWithCount3 = (ItemsWithCount) ParcelUtil.readTypedObject(parcel, ItemsWithCount.CREATOR);
                // The boolean sits between the request object and the callback binder, matching
                // the argument order of tokenize.
                boolean zF = ParcelUtil.readBoolean(parcel);
                IBinder iBinderReadStrongBinder4 = parcel.readStrongBinder();
                TokenizationCallback tokenizationCallback = null;
                if (iBinderReadStrongBinder4 != null) {
                    IInterface iInterfaceQueryLocalInterface4 = iBinderReadStrongBinder4.queryLocalInterface("com.google.android.apps.aicore.aidl.ITokenizationCallback");
                    tokenizationCallback = iInterfaceQueryLocalInterface4 instanceof TokenizationCallback ? (TokenizationCallback) iInterfaceQueryLocalInterface4 : new TokenizationCallbackProxy(iBinderReadStrongBinder4);
                }
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallbackTokenize = tokenize(itemsWithCount3, zF, tokenizationCallback);
                parcel2.writeNoException();
                ParcelUtil.writeStrongInterface(parcel2, cancellationCallbackTokenize);
                break;
            default:
                return false;
        }
        return true;
    }
}
