/*
 * Sending side of CortanaStateCallback: onStateChanged writes the descriptor as a typed object and
 * sends it as code 2, and CortanaStateCallbackStub reads it back with
 * ParcelFileDescriptor.CREATOR.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class CortanaStateCallbackProxy extends AbstractProxy implements CortanaStateCallback {
    public CortanaStateCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ICortanaStateCallback");
    }

    @Override
    public final void onStateChanged(ParcelFileDescriptor parcelFileDescriptor) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeTypedObject(parcel, parcelFileDescriptor);
        sendTransaction(2, parcel);
    }
}
