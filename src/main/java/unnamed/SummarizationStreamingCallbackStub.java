/*
 * Receives streamed summary text over binder and hands it to a Consumer as a Bundle. Transaction 2
 * carries one string, which dispatchTransaction passes to onText. onText drops null or empty
 * strings and wraps the rest under the key additional_text.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.function.Consumer;

public final class SummarizationStreamingCallbackStub extends RemoteStub implements SummarizationStreamingCallback {
    /**
     * Set only by the Consumer constructor; the no-argument constructor leaves it null, so
     * instances meant to receive text need that constructor.
     */
    Consumer consumer;

    public SummarizationStreamingCallbackStub() {
        super("com.google.android.apps.aicore.aidl.ISummarizationStreamingCallback");
    }

    @Override // unnamed.RemoteStub
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 2) {
            return false;
        }
        String string = parcel.readString();
        ParcelUtil.enforceNoDataAvail(parcel);
        onText(string);
        return true;
    }

    @Override // unnamed.SummarizationStreamingCallback
    public final void onText(String str) {
        if (TextUtil.isNullOrEmpty(str)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("additional_text", str);
        this.consumer.accept(bundle);
    }

    public SummarizationStreamingCallbackStub(Consumer consumer) {
        this();
        this.consumer = consumer;
    }
}
