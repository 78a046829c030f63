/*
 * Immutable text paired with account settings. It serves as a parcelable, a bundle entry and a
 * token source whose trailing tokens come from the text. withInferenceInfo returns a new instance
 * rather than changing this one. Parcels use ids 1 and 2, read back by the kind-4 branch of
 * ModelCreator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** Parcelable text with account settings. */
public final class TextMetadataPayload implements ContentProvider2, AccountSource, TokenSource {
    public static final Parcelable.Creator CREATOR = new ModelCreator(4);
    public static final BundleReader SERIALIZER = new BundleReaders();

    public final String text;

    public final AccountSettings metadata;

    public TextMetadataPayload(String text, AccountSettings metadata) {
        this.text = text;
        this.metadata = metadata;
    }

    @Override
    public final AccountSource withInferenceInfo(AccountSettings metadata) {
        return new TextMetadataPayload(text, metadata);
    }

    @Override
    public final AccountSettings getInferenceInfo() {
        return metadata;
    }

    @Override
    public final void saveToBundle(Bundle bundle, String key) {
        BundleHelper.save(this, bundle, key);
    }

    @Override
    public final dly getLeadingTokens() {
        int ignored = dly.d;
        // Leading tokens do not depend on the text or settings; getTrailingTokens is the only
        // method here that turns the text into tokens.
        return dni.a;
    }

    @Override
    public final int describeContents() {
        // Zero reports no file descriptors or other special objects in the parcel form.
        return 0;
    }

    @Override
    public final dly getTrailingTokens() {
        return dly.q(text);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextMetadataPayload)) return false;
        TextMetadataPayload that = (TextMetadataPayload) o;
        // Both text and settings must match, so two payloads with the same text but different
        // settings are unequal.
        return Objects.equals(text, that.text) && Objects.equals(metadata, that.metadata);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(text, metadata);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        String text = this.text;
        int position = ParcelHelper.beginObjectHeader(dest);
        ParcelHelper.writeString(dest, 1, text);
        ParcelHelper.writeParcelable(dest, 2, metadata, flags);
        ParcelHelper.finishObjectHeader(dest, position);
    }
}
