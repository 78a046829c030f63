/*
 * Sends each rewrite text chunk to the remote streaming callback as code 2 carrying one string,
 * and reads no reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class MagicRewriteStreamingCallbackProxy extends RemoteProxy implements IMagicRewriteStreamingCallback {
    public MagicRewriteStreamingCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.IMagicRewriteStreamingCallback");
    }

    @Override // unnamed.IMagicRewriteStreamingCallback
    public final void onText(String text) {
        Parcel data = obtainData();
        data.writeString(text);
        transactNoReply(2, data);
    }
}
