/*
 * Sending side of CortanaStreamingCallback: onChunk writes the int and then the string and sends
 * code 2, and the stub reads them back in that order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CortanaStreamingCallbackProxy extends AbstractProxy implements CortanaStreamingCallback {
    public CortanaStreamingCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ICortanaStreamingCallback");
    }

    @Override
    public final void onChunk(int i, String str) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        parcel.writeString(str);
        sendTransaction(2, parcel);
    }
}
