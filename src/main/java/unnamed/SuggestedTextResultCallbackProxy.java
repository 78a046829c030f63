/*
 * Sends callback events to a remote SuggestedTextResultCallback by writing each argument into a
 * fresh data parcel. Results go out as transaction 2 and errors as transaction 3, and no reply
 * parcel is used.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SuggestedTextResultCallbackProxy extends RemoteProxy implements SuggestedTextResultCallback {
    public SuggestedTextResultCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ISuggestedTextResultCallback");
    }

    @Override // unnamed.SuggestedTextResultCallback
    public final void onError(int i) {
        Parcel parcelA = obtainData();
        parcelA.writeInt(i);
        transactWithoutReply(3, parcelA);
    }

    @Override // unnamed.SuggestedTextResultCallback
    public final void onResult(ItemsAndContent itemsAndContent) {
        Parcel parcelA = obtainData();
        ParcelUtil.writeTypedObject(parcelA, itemsAndContent);
        transactWithoutReply(2, parcelA);
    }
}
