/*
 * Receives code 2 chunks and hands each one that passes the isNullOrEmpty check to a Consumer, as
 * a Bundle holding both the int and the text.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.function.Consumer;

public final class CortanaStreamingCallbackStub extends AbstractStub implements CortanaStreamingCallback {
    /**
     * Set by the Consumer constructor; onChunk calls it for every chunk that passes the empty
     * check.
     */
    Consumer callback;

    public CortanaStreamingCallbackStub() {
        super("com.google.android.apps.aicore.aidl.ICortanaStreamingCallback");
    }

    public CortanaStreamingCallbackStub(Consumer consumer) {
        this();
        this.callback = consumer;
    }

    @Override
    protected final boolean handleTransaction(int i, Parcel parcel, Parcel reply, int flags) {
        if (i != 2) {
            return false;
        }
        int readInt = parcel.readInt();
        String readString = parcel.readString();
        ParcelUtil.enforceNoDataAvail(parcel);
        onChunk(readInt, readString);

        return true;
    }

    @Override
    public final void onChunk(int i, String str) {
        // A chunk for which isNullOrEmpty holds is dropped without calling the consumer, so its
        // int is dropped too.
        if (FutureCombiner.isNullOrEmpty(str)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("reply_variant_id", i);
        bundle.putString("additional_text", str);
        this.callback.accept(bundle);
    }
}
