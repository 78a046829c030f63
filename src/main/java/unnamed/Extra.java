/*
 * A scored candidate text that round-trips through a Parcel: writeToParcel writes text, kind and
 * score under ids 1 to 3, and CREATOR reads them back by id into a new Extra.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A candidate text with its kind and score; value is the score, boxed for sorting. */
public class Extra extends BaseMessage {
    public static final Parcelable.Creator<Extra> CREATOR = new Parcelable.Creator<Extra>() {
        @Override
        public Extra createFromParcel(Parcel in) {
            // readObjectEnd gives the position where this object's fields stop; the loop reads one
            // header per field until it gets there.
            int end = ParcelHelper.readObjectEnd(in);
            String text = null;
            int kind = 0;
            float score = 0f;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                // Fields may come in any order, and unknown ids are skipped. Any field that is
                // absent keeps null, 0 or 0f.
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> text = ParcelHelper.readString(in, header);
                    case 2 -> kind = ParcelHelper.readInt(in, header);
                    case 3 -> score = ParcelHelper.readFloat(in, header);
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new Extra(text, kind, score);
        }

        @Override
        public Extra[] newArray(int size) {
            return new Extra[size];
        }
    };
    public final String text;
    public final int kind;
    public final float score;
    public final Float value;

    public Extra(String text, int kind, float score) {
        this.text = text;
        this.kind = kind;
        this.score = score;
        // Autoboxing the score gives a Float with the same value, so 0.75f becomes Float 0.75.
        this.value = score;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.text);
        ParcelHelper.writeInt(parcel, 2, this.kind);
        ParcelHelper.writeFloat(parcel, 3, this.score);
        ParcelHelper.endHeader(parcel, header);
    }
}
