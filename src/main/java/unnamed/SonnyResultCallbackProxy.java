/*
 * Forwards SonnyResultCallback calls across a binder, each in a freshly obtained parcel. onResult
 * writes the ContentWrapper parcelable under code 2, and onError writes the status as one int
 * under code 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SonnyResultCallbackProxy extends RemoteProxy implements SonnyResultCallback {
    public SonnyResultCallbackProxy(IBinder proxy) {
        super(proxy, "com.google.android.apps.aicore.aidl.ISonnyResultCallback");
    }

    @Override // unnamed.SonnyResultCallback
    public final void onError(int sonnyStatusEnumFieldNumber) {
        Parcel data = obtainParcel();
        data.writeInt(sonnyStatusEnumFieldNumber);
        transact(3, data);
    }

    @Override // unnamed.SonnyResultCallback
    public final void onResult(ContentWrapper tagGroup) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, tagGroup);
        transact(2, data);
    }
}
