/*
 * Sending side of HintCallback: onDismissed sends an empty parcel as code 2, and onHintSelected
 * sends its int as code 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class HintCallbackProxy extends AbstractProxy implements HintCallback {
    public HintCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.IHintCallback");
    }

    @Override
    public final void onHintSelected(int i) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        sendTransaction(3, parcel);
    }

    @Override
    public final void onDismissed() {
        sendTransaction(2, obtainParcel());
    }
}
