/*
 * Forwards ProofreadingResultCallback calls across a binder, using one fresh parcel per call.
 * onResult writes the LabelGroup parcelable under code 2, and onError writes the status int under
 * code 3. A receiver must decode those codes with the same layout.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ProofreadingResultCallbackProxy extends RemoteProxy implements ProofreadingResultCallback {
    public ProofreadingResultCallbackProxy(IBinder proxy) {
        super(proxy, "com.google.android.apps.aicore.aidl.IProofreadingResultCallback");
    }

    @Override // unnamed.ProofreadingResultCallback
    public final void onError(int sonnyStatusEnumFieldNumber) {
        Parcel data = obtainParcel();
        data.writeInt(sonnyStatusEnumFieldNumber);
        transact(3, data);
    }

    @Override // unnamed.ProofreadingResultCallback
    public final void onResult(LabelGroup extensionGroup) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, extensionGroup);
        transact(2, data);
    }
}
