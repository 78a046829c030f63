/*
 * Parcelable record of a text, two float scores and an index. It is written to a Parcel as fields
 * numbered 1 to 4, inside a header that ParcelHelper opens and closes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A text with its two scores and index. */
public final class ScoredLabel extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ModelCreator(9);
    public final String text;
    public final float score;
    public final int index;
    public final float secondScore;

    public ScoredLabel(String text, float score, int index, float secondScore) {
        this.text = text;
        this.score = score;
        this.index = index;
        this.secondScore = secondScore;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header value returned here must be passed to endHeader after the last field has been
        // written.
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.text);
        ParcelHelper.writeFloat(parcel, 2, this.score);
        ParcelHelper.writeInt(parcel, 3, this.index);
        ParcelHelper.writeFloat(parcel, 4, this.secondScore);
        ParcelHelper.endHeader(parcel, header);
    }
}
