/*
 * Client-side proxy that marshals each callback into a parcel and sends it over the wrapped binder
 * without reading a reply. onResult uses code 2 and onInfoResult uses code 3, and each carries a
 * single parcelable.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class InfoExtractionResultWithInfoCallbackProxy extends RemoteProxy implements IInfoExtractionResultWithInfoCallback {
    public InfoExtractionResultWithInfoCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.IInfoExtractionResultWithInfoCallback");
    }

    @Override // unnamed.IInfoExtractionResultWithInfoCallback
    public final void onInfoResult(IndexedMetadata metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        // Code 3 must match the code the receiving side maps to onInfoResult, and code 2 must
        // match onResult.
        transactNoReply(3, data);
    }

    @Override // unnamed.IInfoExtractionResultWithInfoCallback
    public final void onResult(ChatList chatList) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, chatList);
        transactNoReply(2, data);
    }
}
