/*
 * Sending side of CortanaResultCallback, which writes each call's arguments into a parcel and
 * sends it under that call's own code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CortanaResultCallbackProxy extends AbstractProxy implements CortanaResultCallback {
    public CortanaResultCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ICortanaResultCallback");
    }

    @Override
    public final void onResultCode(int i) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        // Code 3 is onResultCode and code 2 is onResult; a receiving stub must decode with the
        // same numbers.
        sendTransaction(3, parcel);
    }

    @Override
    public final void onResult(ItemListWithIndex itemListWithIndex) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeTypedObject(parcel, itemListWithIndex);
        sendTransaction(2, parcel);
    }
}
