/*
 * Relays with-info summarization events to a remote object through the binder given at
 * construction. Each method writes its single argument as a typed object into a fresh data parcel:
 * onResult uses transaction 2 and onResultWithInfo uses transaction 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SummarizationResultWithInfoCallbackProxy extends RemoteProxy implements SummarizationResultWithInfoCallback {
    public SummarizationResultWithInfoCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ISummarizationResultWithInfoCallback");
    }

    @Override // unnamed.SummarizationResultWithInfoCallback
    public final void onResultWithInfo(IndexedMetadata indexedMetadata) {
        Parcel parcelA = obtainData();
        ParcelUtil.writeTypedObject(parcelA, indexedMetadata);
        transactWithoutReply(3, parcelA);
    }

    @Override // unnamed.SummarizationResultWithInfoCallback
    public final void onResult(ItemsWithScale itemsWithScale) {
        Parcel parcelA = obtainData();
        ParcelUtil.writeTypedObject(parcelA, itemsWithScale);
        transactWithoutReply(2, parcelA);
    }
}
