/*
 * Relays summarization callback events to a remote object. onResult writes its ItemsWithScale as a
 * typed object under transaction 2, and onError writes the bare error integer under transaction 3;
 * neither uses a reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SummarizationResultCallbackProxy extends RemoteProxy implements SummarizationResultCallback {
    public SummarizationResultCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ISummarizationResultCallback");
    }

    @Override // unnamed.SummarizationResultCallback
    public final void onError(int i) {
        Parcel parcelA = obtainData();
        parcelA.writeInt(i);
        transactWithoutReply(3, parcelA);
    }

    @Override // unnamed.SummarizationResultCallback
    public final void onResult(ItemsWithScale itemsWithScale) {
        Parcel parcelA = obtainData();
        ParcelUtil.writeTypedObject(parcelA, itemsWithScale);
        transactWithoutReply(2, parcelA);
    }
}
