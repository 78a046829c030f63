/*
 * Pairs a string with a float weight; MappingFunction kind 3 extracts the text alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// String and float value holder (string field 1, float field 2)
public final class TextWithWeight extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ResultCreator(17);
    public final String text;
    public final float weight;

    public TextWithWeight(String text, float weight) {
        this.text = text;
        this.weight = weight;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        String text = this.text;
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, text);
        // The weight follows the text as field 2 inside the same header, so both are framed as one
        // object.
        ParcelHelper.writeFloat(parcel, 2, this.weight);
        ParcelHelper.endHeader(parcel, header);
    }
}
