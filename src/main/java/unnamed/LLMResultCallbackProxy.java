/*
 * Proxy that forwards LLM results and status codes to a remote ILLMResultCallback. onResult sends
 * a ChatList as code 2, onStatus sends one int as code 3, and neither reads a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class LLMResultCallbackProxy extends RemoteProxy implements ILLMResultCallback {
    public LLMResultCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ILLMResultCallback");
    }

    @Override // unnamed.ILLMResultCallback
    public final void onResult(ChatList chatGroup) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, chatGroup);
        transactNoReply(2, data);
    }

    @Override // unnamed.ILLMResultCallback
    public final void onStatus(int status) {
        Parcel data = obtainData();
        data.writeInt(status);
        transactNoReply(3, data);
    }
}
