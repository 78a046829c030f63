/*
 * Client side of the provider. registerCallback sends code 2 with the callback binder. connect
 * sends code 3 with the payload followed by the callback binder. Both calls go one-way, so neither
 * reads a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AiCoreServiceProviderProxy extends RemoteProxy implements AiCoreServiceProvider {
    public AiCoreServiceProviderProxy(IBinder remote) {
        super(remote, "com.google.android.apps.aicore.aidl.IAiCoreServiceProvider");
    }

    @Override
    public void registerCallback(AiCoreServiceProviderCallback callback) {
        Parcel _data = obtainParcel();
        ParcelUtil.writeStrongInterface(_data, callback);
        transactOneway(2, _data);
    }

    @Override
    public void connect(IndexedListsPayload payload, AiCoreServiceProviderCallback callback) {
        Parcel _data = obtainParcel();
        ParcelUtil.writeParcelable(_data, payload);
        ParcelUtil.writeStrongInterface(_data, callback);
        transactOneway(3, _data);
    }
}
