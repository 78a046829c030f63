/*
 * Immutable text with a float score. It parcels under ids 1 and 2 for the kind-5 reader in
 * ModelCreator and compares by value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** Parcelable text with a float score. */
public final class ScoredTextPayload extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ModelCreator(5);

    public final String text;

    public final float score;

    public ScoredTextPayload(String text, float score) {
        this.text = text;
        this.score = score;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScoredTextPayload)) return false;
        ScoredTextPayload that = (ScoredTextPayload) o;
        // Float.compare treats two NaN scores as equal and 0.0f and -0.0f as different, which
        // agrees with the boxed Float hash used in hashCode.
        return Objects.equals(text, that.text) && Float.compare(score, that.score) == 0;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(text, score);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        String text = this.text;
        // finishObjectHeader closes the object opened here.
        int position = ParcelHelper.beginObjectHeader(dest);
        ParcelHelper.writeString(dest, 1, text);
        ParcelHelper.writeFloat(dest, 2, score);
        ParcelHelper.finishObjectHeader(dest, position);
    }
}
