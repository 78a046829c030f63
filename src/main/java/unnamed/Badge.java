package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A scored text with its count and type. */
public final class Badge extends BaseMessage {
    public static final Parcelable.Creator<Badge> CREATOR = new Parcelable.Creator<Badge>() {
        @Override
        public Badge createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            String text = null;
            int count = 0;
            int type = 0;
            float score = 0f;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> text = ParcelHelper.readString(in, header);
                    case 2 -> count = ParcelHelper.readInt(in, header);
                    case 3 -> type = ParcelHelper.readInt(in, header);
                    case 4 -> score = ParcelHelper.readFloat(in, header);
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new Badge(text, count, type, score);
        }

        @Override
        public Badge[] newArray(int size) {
            return new Badge[size];
        }
    };
    public final String text;
    public final int count;
    public final int type;
    public final float score;

    public Badge(String text, int count, int type, float score) {
        this.text = text;
        this.count = count;
        this.type = type;
        this.score = score;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.text);
        ParcelHelper.writeInt(parcel, 2, this.count);
        ParcelHelper.writeInt(parcel, 3, this.type);
        ParcelHelper.writeFloat(parcel, 4, this.score);
        ParcelHelper.endHeader(parcel, header);
    }
}
