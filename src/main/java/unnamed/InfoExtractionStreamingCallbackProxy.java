/*
 * Sends each streamed text chunk to the remote callback as transaction code 2 carrying one string,
 * and reads no reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class InfoExtractionStreamingCallbackProxy extends RemoteProxy implements IInfoExtractionStreamingCallback {
    public InfoExtractionStreamingCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.IInfoExtractionStreamingCallback");
    }

    @Override // unnamed.IInfoExtractionStreamingCallback
    public final void onText(String text) {
        Parcel data = obtainData();
        data.writeString(text);
        transactNoReply(2, data);
    }
}
