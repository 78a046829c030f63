/*
 * Sending side of CancellationCallback: onCancel sends transaction code 2 with no arguments, and
 * CancellationCallbackStub dispatches that code back to onCancel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CancellationCallbackProxy extends AbstractProxy implements CancellationCallback {

    public CancellationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ICancellationCallback");
    }

    @Override
    public final void onCancel() {
        Parcel parcel = obtainParcel();
        sendTransaction(2, parcel);
    }
}
