/*
 * Forwards RosieRobotResultCallback calls across a binder, using one fresh parcel per call.
 * onResult writes the StreamingResult parcelable under code 2, and onError writes the status as
 * one int under code 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RosieRobotResultCallbackProxy extends RemoteProxy implements RosieRobotResultCallback {
    public RosieRobotResultCallbackProxy(IBinder proxy) {
        super(proxy, "com.google.android.apps.aicore.aidl.IRosieRobotResultCallback");
    }

    @Override // unnamed.RosieRobotResultCallback
    public final void onError(int sonnyStatusEnumFieldNumber) {
        Parcel data = obtainParcel();
        data.writeInt(sonnyStatusEnumFieldNumber);
        transact(3, data);
    }

    @Override // unnamed.RosieRobotResultCallback
    public final void onResult(StreamingResult streamingResult) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, streamingResult);
        transact(2, data);
    }
}
