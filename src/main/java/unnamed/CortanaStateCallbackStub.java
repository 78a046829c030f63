/*
 * Receives code 2 transactions, reads a ParcelFileDescriptor from each, and forwards it inside a
 * Bundle to a Consumer.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import java.util.function.Consumer;

public final class CortanaStateCallbackStub extends AbstractStub implements CortanaStateCallback {
    /**
     * Must be set through the Consumer constructor before any transaction arrives, because
     * onStateChanged calls it unconditionally.
     */
    Consumer callback;

    public CortanaStateCallbackStub() {
        super("com.google.android.apps.aicore.aidl.ICortanaStateCallback");
    }

    public CortanaStateCallbackStub(Consumer consumer) {
        this();
        this.callback = consumer;
    }

    @Override
    protected final boolean handleTransaction(int i, Parcel parcel, Parcel reply, int flags) {
        if (i != 2) {
            return false;
        }
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) ParcelUtil.readTypedObject(parcel, ParcelFileDescriptor.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        onStateChanged(parcelFileDescriptor);
        return true;
    }

    @Override
    public final void onStateChanged(ParcelFileDescriptor parcelFileDescriptor) {
        Bundle bundle = new Bundle();
        // The consumer must look the descriptor up under this exact key.
        bundle.putParcelable("cortana_state_file_descriptor_to_read", parcelFileDescriptor);
        this.callback.accept(bundle);
    }
}
