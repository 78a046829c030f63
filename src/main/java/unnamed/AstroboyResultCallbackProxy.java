/*
 * Forwards status and result events to a remote callback as one-way transactions. The status goes
 * as an int under code 3, and the result payload goes as a parcelable under code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AstroboyResultCallbackProxy extends RemoteProxy implements AstroboyResultCallback {
    public AstroboyResultCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.apps.aicore.aidl.IAstroboyResultCallback");
    }

    @Override
    public void onStatus(int status) {
        Parcel _data = obtainParcel();
        _data.writeInt(status);
        transactOneway(3, _data);
    }

    @Override
    public void onResult(ItemListPayload result) {
        Parcel _data = obtainParcel();
        ParcelUtil.writeParcelable(_data, result);
        transactOneway(2, _data);
    }
}
