/*
 * Client-side proxy that turns suggested-text service calls into binder transactions on the binder
 * given at construction. prepareInferenceEngine writes its callback as a strong interface and
 * sends transaction 4, then rebuilds the cancellation handle from the reply binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class SuggestedTextServiceProxy extends RemoteProxy implements SuggestedTextService {
    public SuggestedTextServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ISuggestedTextService");
    }

    @Override // unnamed.SuggestedTextService
    public final CancellationCallback tokenize(ItemsWithCount itemsWithCount, boolean z, TokenizationCallback tokenizationCallback) {
        throw null;
    }

    @Override // unnamed.SuggestedTextService
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback prepareInferenceEngineCallback) {
        Parcel parcelA = obtainData();
        ParcelUtil.writeStrongInterface(parcelA, prepareInferenceEngineCallback);
        // Transaction 4 matches the code the service stub dispatches to prepareInferenceEngine.
        Parcel parcelB = transactAndReadReply(4, parcelA);
        IBinder iBinderReadStrongBinder = parcelB.readStrongBinder();
        CancellationCallback cancellationCallback = null;
        if (iBinderReadStrongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = iBinderReadStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ICancellationCallback");
            // A reply binder that lives in this process resolves to the local
            // CancellationCallback; otherwise it is wrapped in a proxy, and a null binder returns
            // null.
            cancellationCallback = iInterfaceQueryLocalInterface instanceof CancellationCallback ? (CancellationCallback) iInterfaceQueryLocalInterface : new CancellationCallbackProxy(iBinderReadStrongBinder);
        }
        // The reply is recycled only after the binder has been read from it.
        parcelB.recycle();
        return cancellationCallback;
    }

    @Override // unnamed.SuggestedTextService
    public final CancellationCallback suggestText(ItemsWithCount itemsWithCount, SuggestedTextResultCallback suggestedTextResultCallback) {
        throw null;
    }

    @Override // unnamed.SuggestedTextService
    public final CancellationCallback suggestTextWithInfo(ItemsWithCount itemsWithCount, SuggestedTextResultWithInfoCallback suggestedTextResultWithInfoCallback) {
        throw null;
    }
}
