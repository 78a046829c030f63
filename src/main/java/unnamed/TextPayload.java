/*
 * Immutable single text entry that acts as a parcelable, a bundle entry and a render and token
 * source. render returns the text unchanged and tokenize passes it to dly.q. getRequestKind,
 * getRole, getMaxTokens, isStreaming and getTokens return the same values whatever the text. The
 * parcel holds only id 1, read back by the kind-3 branch of ModelCreator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable single text entry. */
public final class TextPayload extends BaseMessage implements EntryProvider, SegmentPolicy {
    public static final Parcelable.Creator CREATOR = new ModelCreator(3);
    public static final BundleReader SERIALIZER = new BundleReaders();

    public final String text;

    public TextPayload(String text) {
        this.text = text;
    }

    @Override
    public final int getRequestKind() {
        return 0;
    }

    @Override
    public final BoolFlag getRole() {
        return BoolFlag.FALSE;
    }

    @Override
    public final void saveToBundle(Bundle bundle, String key) {
        BundleHelper.save(this, bundle, key);
    }

    @Override
    public final int getMaxTokens() {
        return 1;
    }

    @Override
    public final boolean isStreaming() {
        return false;
    }

    @Override
    public final dly getTokens() {
        int ignored = dly.d;
        return dni.a;
    }

    @Override
    public final String render(AicTextViewHelper helper, Options options) {
        // helper and options are not consulted, and the stored text is returned as is, even when
        // null.
        return text;
    }

    @Override
    public final dly tokenize(AicTextViewHelper helper) {
        return dly.q(text);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        String text = this.text;
        int position = ParcelHelper.beginObjectHeader(dest);
        ParcelHelper.writeString(dest, 1, text);
        ParcelHelper.finishObjectHeader(dest, position);
    }
}
