/*
 * Sends callback events to a remote listener as one-way transactions. Code 2 carries the core
 * service as a strong binder. Code 3 carries an error int followed by a string, which is the read
 * order AiCoreServiceProviderCallbackStub uses.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AiCoreServiceProviderCallbackProxy extends RemoteProxy implements AiCoreServiceProviderCallback {
    public AiCoreServiceProviderCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.apps.aicore.aidl.IAiCoreServiceProviderCallback");
    }

    @Override
    public void onServiceReady(AICoreService service) {
        Parcel _data = obtainParcel();
        ParcelUtil.writeStrongInterface(_data, service);
        transactOneway(2, _data);
    }

    @Override
    public void onError(int errorCode, String errorString) {
        Parcel _data = obtainParcel();
        _data.writeInt(errorCode);
        _data.writeString(errorString);
        transactOneway(3, _data);
    }
}
