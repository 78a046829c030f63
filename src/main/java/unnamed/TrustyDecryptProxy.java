/*
 * Sends a decrypt call across a binder. The input and output descriptors are written into a parcel
 * and sent as the first call transaction, and the int the remote side replies with is returned.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

/** The client side of a remote ITrustyDecrypt; decrypt is its first transaction. */
public final class TrustyDecryptProxy extends AbstractProxy implements ITrustyDecrypt {
    public TrustyDecryptProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    @Override
    public int decrypt(ParcelFileDescriptor input, ParcelFileDescriptor output) {
        Parcel data = obtainParcel();
        data.writeTypedObject(input, 0);
        data.writeTypedObject(output, 0);
        Parcel reply = transact(IBinder.FIRST_CALL_TRANSACTION, data);
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }
}
