/*
 * Sends streamed text to a remote callback: onText writes the string into a fresh data parcel and
 * sends it as transaction 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SummarizationStreamingCallbackProxy extends RemoteProxy implements SummarizationStreamingCallback {
    public SummarizationStreamingCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ISummarizationStreamingCallback");
    }

    @Override // unnamed.SummarizationStreamingCallback
    public final void onText(String str) {
        Parcel parcelA = obtainData();
        parcelA.writeString(str);
        transactWithoutReply(2, parcelA);
    }
}
