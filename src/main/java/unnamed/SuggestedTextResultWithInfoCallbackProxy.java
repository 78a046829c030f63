/*
 * Forwards both callback events to a remote object through the binder given at construction.
 * onResult writes its ItemsAndContent as a typed object under transaction 2, and onResultWithInfo
 * writes its IndexedMetadata the same way under transaction 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SuggestedTextResultWithInfoCallbackProxy extends RemoteProxy implements SuggestedTextResultWithInfoCallback {
    public SuggestedTextResultWithInfoCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ISuggestedTextResultWithInfoCallback");
    }

    @Override // unnamed.SuggestedTextResultWithInfoCallback
    public final void onResultWithInfo(IndexedMetadata indexedMetadata) {
        Parcel parcelA = obtainData();
        ParcelUtil.writeTypedObject(parcelA, indexedMetadata);
        transactWithoutReply(3, parcelA);
    }

    @Override // unnamed.SuggestedTextResultWithInfoCallback
    public final void onResult(ItemsAndContent itemsAndContent) {
        Parcel parcelA = obtainData();
        ParcelUtil.writeTypedObject(parcelA, itemsAndContent);
        transactWithoutReply(2, parcelA);
    }
}
