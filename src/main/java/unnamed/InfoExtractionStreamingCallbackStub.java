/*
 * Receives streamed text chunks over binder and passes each one, wrapped in a Bundle under the key
 * "additional_text", to the Consumer given at construction.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.function.Consumer;

public final class InfoExtractionStreamingCallbackStub extends RemoteStub implements IInfoExtractionStreamingCallback {
    /**
     * Set only by the Consumer constructor. With the no-arg constructor it stays null, and onText
     * would fail for any text that passes the check.
     */
    Consumer consumer;

    public InfoExtractionStreamingCallbackStub() {
        super("com.google.android.apps.aicore.aidl.IInfoExtractionStreamingCallback");
    }

    @Override // unnamed.RemoteStub
    protected final boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Only code 2 is accepted; it carries one string, which is read before the check and the
        // dispatch.
        if (code != 2) {
            return false;
        }
        String readString = parcel.readString();
        ParcelUtil.checkFullyRead(parcel);
        onText(readString);
        return true;
    }

    @Override // unnamed.IInfoExtractionStreamingCallback
    public final void onText(String text) {
        // Text for which fpq.cW returns true is dropped, and the consumer is not called.
        if (!fpq.cW(text)) {
            Bundle bundle = new Bundle();
            bundle.putString("additional_text", text);
            this.consumer.accept(bundle);
        }
    }

    public InfoExtractionStreamingCallbackStub(Consumer consumer) {
        this();
        this.consumer = consumer;
    }
}
