/*
 * Receiving side of HintCallback: code 2 calls onDismissed without reading anything, code 3 reads
 * one int for onHintSelected, and every other code returns false.
 */
package unnamed;

import android.os.Parcel;

public abstract class HintCallbackStub extends AbstractStub implements HintCallback {
    public HintCallbackStub() {
        super("com.google.android.apps.aicore.aidl.IHintCallback");
    }

    @Override
    protected final boolean handleTransaction(int i, Parcel parcel, Parcel reply, int flags) {
        if (i != 2) {
            if (i != 3) {
                return false;
            }
            int readInt = parcel.readInt();
            ParcelUtil.enforceNoDataAvail(parcel);
            onHintSelected(readInt);
        } else {
            // No arguments are read on this path, so enforceNoDataAvail is not called.
            onDismissed();
        }
        return true;
    }
}
