/*
 * Relays classification callback events to a remote object. onResult writes its
 * ClassificationResultList as a typed object under transaction 2, and onError writes the bare
 * error integer under transaction 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class TarsResultCallbackProxy extends RemoteProxy implements TarsResultCallback {
    public TarsResultCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ITarsResultCallback");
    }

    @Override // unnamed.TarsResultCallback
    public final void onError(int i) {
        Parcel parcelA = obtainData();
        parcelA.writeInt(i);
        transactWithoutReply(3, parcelA);
    }

    @Override // unnamed.TarsResultCallback
    public final void onResult(ClassificationResultList classificationResultList) {
        Parcel parcelA = obtainData();
        ParcelUtil.writeTypedObject(parcelA, classificationResultList);
        transactWithoutReply(2, parcelA);
    }
}
