/*
 * Receiving side of CancellationCallback: code 2 triggers the subclass's onCancel without reading
 * any arguments, and every other code returns false.
 */
package unnamed;

import android.os.Parcel;

public abstract class CancellationCallbackStub extends AbstractStub implements CancellationCallback {

    public CancellationCallbackStub() {
        super("com.google.android.apps.aicore.aidl.ICancellationCallback");
    }

    @Override
    protected final boolean handleTransaction(int i, Parcel parcel, Parcel reply, int flags) {
        if (i != 2) {
            return false;
        }
        onCancel();
        return true;
    }
}
