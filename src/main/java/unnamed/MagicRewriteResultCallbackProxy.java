/*
 * Proxy for a remote IMagicRewriteResultCallback. onResult writes a MediaGroup and sends code 2,
 * onStatus writes one int and sends code 3, and neither reads a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class MagicRewriteResultCallbackProxy extends RemoteProxy implements IMagicRewriteResultCallback {
    public MagicRewriteResultCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.IMagicRewriteResultCallback");
    }

    @Override // unnamed.IMagicRewriteResultCallback
    public final void onResult(MediaGroup result) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, result);
        transactNoReply(2, data);
    }

    @Override // unnamed.IMagicRewriteResultCallback
    public final void onStatus(int status) {
        Parcel data = obtainData();
        data.writeInt(status);
        transactNoReply(3, data);
    }
}
