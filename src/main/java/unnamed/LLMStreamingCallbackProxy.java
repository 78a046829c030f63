/*
 * Sends each partial LLM reply to the remote callback as code 2. The variant id is written before
 * the text, so the stub must read them back in that order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class LLMStreamingCallbackProxy extends RemoteProxy implements ILLMStreamingCallback {
    public LLMStreamingCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ILLMStreamingCallback");
    }

    @Override // unnamed.ILLMStreamingCallback
    public final void onPartial(int variantId, String text) {
        Parcel data = obtainData();
        data.writeInt(variantId);
        data.writeString(text);
        transactNoReply(2, data);
    }
}
