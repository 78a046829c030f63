/*
 * Forwards OptimusResultCallback calls across a binder. Each method fills a freshly obtained
 * parcel and transacts with a fixed code: 2 for onResult with the AlbumGroup parcelable, and 3 for
 * onError with one int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class OptimusResultCallbackProxy extends RemoteProxy implements OptimusResultCallback {
    public OptimusResultCallbackProxy(IBinder proxy) {
        super(proxy, "com.google.android.apps.aicore.aidl.IOptimusResultCallback");
    }

    @Override // unnamed.OptimusResultCallback
    public final void onError(int sonnyStatusEnumFieldNumber) {
        Parcel data = obtainParcel();
        data.writeInt(sonnyStatusEnumFieldNumber);
        transact(3, data);
    }

    @Override // unnamed.OptimusResultCallback
    public final void onResult(AlbumGroup extensionGroup) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, extensionGroup);
        transact(2, data);
    }
}
