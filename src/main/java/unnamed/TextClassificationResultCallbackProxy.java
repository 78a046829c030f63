/*
 * Relays text classification events to a remote object through the binder given at construction.
 * onResult writes its TextClassificationResult as a typed object under transaction 2, and onError
 * writes the bare error integer under transaction 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class TextClassificationResultCallbackProxy extends RemoteProxy implements TextClassificationResultCallback {
    public TextClassificationResultCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ITextClassificationResultCallback");
    }

    @Override // unnamed.TextClassificationResultCallback
    public final void onError(int i) {
        Parcel parcelA = obtainData();
        parcelA.writeInt(i);
        transactWithoutReply(3, parcelA);
    }

    @Override // unnamed.TextClassificationResultCallback
    public final void onResult(TextClassificationResult textClassificationResult) {
        Parcel parcelA = obtainData();
        ParcelUtil.writeTypedObject(parcelA, textClassificationResult);
        transactWithoutReply(2, parcelA);
    }
}
