/*
 * Proxy for a remote IMagicRewriteResultWithInfoCallback. Each call marshals one parcelable and
 * sends it without reading a reply, using code 2 for the MediaGroup result and code 3 for
 * IndexedMetadata.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class MagicRewriteResultWithInfoCallbackProxy extends RemoteProxy implements IMagicRewriteResultWithInfoCallback {
    public MagicRewriteResultWithInfoCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.IMagicRewriteResultWithInfoCallback");
    }

    @Override // unnamed.IMagicRewriteResultWithInfoCallback
    public final void onInfoResult(IndexedMetadata metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        transactNoReply(3, data);
    }

    @Override // unnamed.IMagicRewriteResultWithInfoCallback
    public final void onResult(MediaGroup result) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, result);
        transactNoReply(2, data);
    }
}
