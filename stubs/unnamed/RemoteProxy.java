// Stand-in for the bundled binder base and parcel format.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the AIDL proxies. Calls start with the interface token the stub checks; two-way calls
 * hand back the reply after its exception header, one-way calls return at once.
 */
public abstract class RemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final Parcel obtainData() {
        return obtainParcel();
    }

    /**
     * A RemoteException comes back here as an unchecked exception, unlike the library's base
     * proxy, whose transact method declares RemoteException and throws it on to the caller.
     */
    protected final Parcel transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            reply.recycle();
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
        return reply;
    }

    protected final Parcel transactAndReadReply(int code, Parcel data) {
        return transact(code, data);
    }

    protected final Parcel transactAndRead(int code, Parcel data) {
        return transact(code, data);
    }

    protected final Parcel transactForReply(int code, Parcel data) {
        return transact(code, data);
    }

    protected final void transactOneway(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
    }

    protected final void sendTransaction(int code, Parcel data) {
        transactOneway(code, data);
    }

    protected final void transactWithoutReply(int code, Parcel data) {
        transactOneway(code, data);
    }

    protected final void transactNoReply(int code, Parcel data) {
        transactOneway(code, data);
    }
}
