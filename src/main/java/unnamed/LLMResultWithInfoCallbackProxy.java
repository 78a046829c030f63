/*
 * Proxy for a remote ILLMResultWithInfoCallback. onResult is sent as code 2 with a ChatList and
 * onInfoResult as code 3 with an IndexedMetadata; each carries one parcelable, and no reply is
 * read.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class LLMResultWithInfoCallbackProxy extends RemoteProxy implements ILLMResultWithInfoCallback {
    public LLMResultWithInfoCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ILLMResultWithInfoCallback");
    }

    @Override // unnamed.ILLMResultWithInfoCallback
    public final void onInfoResult(IndexedMetadata metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        transactNoReply(3, data);
    }

    @Override // unnamed.ILLMResultWithInfoCallback
    public final void onResult(ChatList chatGroup) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, chatGroup);
        transactNoReply(2, data);
    }
}
