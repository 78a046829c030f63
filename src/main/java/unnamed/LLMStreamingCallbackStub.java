/*
 * Receives partial LLM replies over binder. Each one is passed to the stored Consumer as a Bundle
 * holding the variant id under "reply_variant_id" and the text under "additional_text".
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.function.Consumer;

public final class LLMStreamingCallbackStub extends RemoteStub implements ILLMStreamingCallback {
    /**
     * Set only by the Consumer constructor; the no-arg constructor leaves it null.
     */
    Consumer consumer;

    public LLMStreamingCallbackStub() {
        super("com.google.android.apps.aicore.aidl.ILLMStreamingCallback");
    }

    @Override // unnamed.RemoteStub
    protected final boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        if (code != 2) {
            return false;
        }
        // The int is read before the string, matching the order in which LLMStreamingCallbackProxy
        // writes them.
        int readInt = parcel.readInt();
        String readString = parcel.readString();
        ParcelUtil.checkFullyRead(parcel);
        onPartial(readInt, readString);
        return true;
    }

    @Override // unnamed.ILLMStreamingCallback
    public final void onPartial(int variantId, String text) {
        // When fpq.cW returns true for the text, the whole chunk is dropped, variant id included.
        if (!fpq.cW(text)) {
            Bundle bundle = new Bundle();
            bundle.putInt("reply_variant_id", variantId);
            bundle.putString("additional_text", text);
            this.consumer.accept(bundle);
        }
    }

    public LLMStreamingCallbackStub(Consumer consumer) {
        this();
        this.consumer = consumer;
    }
}
