/*
 * Receives code 2 chunks and passes each one that passes the isNullOrEmpty check to a Consumer
 * inside a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.function.Consumer;

public final class ImageDescriptionStreamingCallbackStub extends AbstractStub implements ImageDescriptionStreamingCallback {
    /**
     * Supplied by the Consumer constructor and needed before any chunk arrives, because onChunk
     * calls it without a null check.
     */
    Consumer callback;

    public ImageDescriptionStreamingCallbackStub() {
        super("com.google.android.apps.aicore.aidl.IImageDescriptionStreamingCallback");
    }

    public ImageDescriptionStreamingCallbackStub(Consumer consumer) {
        this();
        this.callback = consumer;
    }

    @Override
    protected final boolean handleTransaction(int i, Parcel parcel, Parcel reply, int flags) {
        if (i != 2) {
            return false;
        }
        String readString = parcel.readString();
        ParcelUtil.enforceNoDataAvail(parcel);
        onChunk(readString);
        return true;
    }

    @Override
    public final void onChunk(String str) {
        if (FutureCombiner.isNullOrEmpty(str)) {
            return;
        }
        Bundle bundle = new Bundle();
        // Uses the same key as CortanaStreamingCallbackStub, but this Bundle has no
        // reply_variant_id.
        bundle.putString("additional_text", str);
        this.callback.accept(bundle);
    }
}
