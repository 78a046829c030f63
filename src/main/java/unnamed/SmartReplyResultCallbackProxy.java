/*
 * Forwards SmartReplyResultCallback calls across a binder, using one fresh parcel per call.
 * onResult writes the SmartReplyResult parcelable under code 2, and onError writes the status as
 * one int under code 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SmartReplyResultCallbackProxy extends RemoteProxy implements SmartReplyResultCallback {
    public SmartReplyResultCallbackProxy(IBinder proxy) {
        super(proxy, "com.google.android.apps.aicore.aidl.ISmartReplyResultCallback");
    }

    @Override // unnamed.SmartReplyResultCallback
    public final void onError(int sonnyStatusEnumFieldNumber) {
        Parcel data = obtainParcel();
        data.writeInt(sonnyStatusEnumFieldNumber);
        transact(3, data);
    }

    @Override // unnamed.SmartReplyResultCallback
    public final void onResult(SmartReplyResult smartReplyResult) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, smartReplyResult);
        transact(2, data);
    }
}
