/*
 * Receives rewrite text chunks over binder and forwards each one to the Consumer given at
 * construction, as a Bundle with the text under "additional_text".
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.function.Consumer;

public final class MagicRewriteStreamingCallbackStub extends RemoteStub implements IMagicRewriteStreamingCallback {
    /**
     * Null unless the Consumer constructor is used.
     */
    Consumer consumer;

    public MagicRewriteStreamingCallbackStub() {
        super("com.google.android.apps.aicore.aidl.IMagicRewriteStreamingCallback");
    }

    @Override // unnamed.RemoteStub
    protected final boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        if (code != 2) {
            return false;
        }
        String readString = parcel.readString();
        ParcelUtil.checkFullyRead(parcel);
        onText(readString);
        return true;
    }

    @Override // unnamed.IMagicRewriteStreamingCallback
    public final void onText(String text) {
        // Text for which fpq.cW returns true never reaches the consumer.
        if (!fpq.cW(text)) {
            Bundle bundle = new Bundle();
            bundle.putString("additional_text", text);
            this.consumer.accept(bundle);
        }
    }

    public MagicRewriteStreamingCallbackStub(Consumer consumer) {
        this();
        this.consumer = consumer;
    }
}
