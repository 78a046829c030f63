/*
 * Forwards SmartReplyResultWithInfoCallback calls across a binder. onResult writes a
 * SmartReplyResult under code 2, and onInfo writes an IndexedMetadata under code 3. The codes
 * match SmartReplyResultCallbackProxy, but here code 3 carries a parcelable instead of an int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SmartReplyResultWithInfoCallbackProxy extends RemoteProxy implements SmartReplyResultWithInfoCallback {
    public SmartReplyResultWithInfoCallbackProxy(IBinder proxy) {
        super(proxy, "com.google.android.apps.aicore.aidl.ISmartReplyResultWithInfoCallback");
    }

    @Override // unnamed.SmartReplyResultWithInfoCallback
    public final void onInfo(IndexedMetadata tokenCountItem) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, tokenCountItem);
        transact(3, data);
    }

    @Override // unnamed.SmartReplyResultWithInfoCallback
    public final void onResult(SmartReplyResult smartReplyResult) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, smartReplyResult);
        transact(2, data);
    }
}
