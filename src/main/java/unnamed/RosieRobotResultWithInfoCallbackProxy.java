/*
 * Forwards RosieRobotResultWithInfoCallback calls across a binder. onResult writes a
 * StreamingResult under code 2, and onInfo writes an IndexedMetadata under code 3. It shares code
 * numbers with RosieRobotResultCallbackProxy, but its code 3 carries a parcelable instead of an
 * int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RosieRobotResultWithInfoCallbackProxy extends RemoteProxy implements RosieRobotResultWithInfoCallback {
    public RosieRobotResultWithInfoCallbackProxy(IBinder proxy) {
        super(proxy, "com.google.android.apps.aicore.aidl.IRosieRobotResultWithInfoCallback");
    }

    @Override // unnamed.RosieRobotResultWithInfoCallback
    public final void onInfo(IndexedMetadata tokenCountItem) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, tokenCountItem);
        transact(3, data);
    }

    @Override // unnamed.RosieRobotResultWithInfoCallback
    public final void onResult(StreamingResult streamingResult) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, streamingResult);
        transact(2, data);
    }
}
