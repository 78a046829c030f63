package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Read through its own creator with ids 1 to 4.
 */
public final class TextLabel extends BaseMessage {
    public static final Parcelable.Creator CREATOR;

    public final String text;
    /**
     * Still written under id 2, so readers keep the same field layout.
     */
    @Deprecated
    public final float ratio;
    public final int level;
    public final float threshold;

    static {
        CREATOR = new Parcelable.Creator<TextLabel>() {
            @Override
            public TextLabel createFromParcel(Parcel in) {
                int end = ParcelHelper.readObjectEnd(in);
                String text = null;
                float ratio = 0f;
                int level = 0;
                float threshold = 0f;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch (ParcelHelper.getFieldId(header)) {
                        case 1 -> text = ParcelHelper.readString(in, header);
                        case 2 -> ratio = ParcelHelper.readFloat(in, header);
                        case 3 -> level = ParcelHelper.readInt(in, header);
                        case 4 -> threshold = ParcelHelper.readFloat(in, header);
                        default -> ParcelHelper.skipUnknownField(in, header);
                    }
                }
                ParcelHelper.validateEnd(in, end);
                return new TextLabel(text, ratio, level, threshold);
            }

            @Override
            public TextLabel[] newArray(int size) {
                return new TextLabel[size];
            }
        };
    }

    public TextLabel(final String text, final float ratio, final int level, final float threshold) {
        super();
        this.text = text;
        this.ratio = ratio;
        this.level = level;
        this.threshold = threshold;
    }

    /**
     * Writes ids 1 to 4 in the order CREATOR reads them.
     */
    public final void writeToParcel(final Parcel parcel, final int n) {
        final String text = this.text;
        final int beginWriteObject = ParcelHelper.beginWriteObject(parcel);
        ParcelHelper.writeString(parcel, 1, text);
        ParcelHelper.writeFloat(parcel, 2, this.ratio);
        ParcelHelper.writeInt(parcel, 3, this.level);
        ParcelHelper.writeFloat(parcel, 4, this.threshold);
        ParcelHelper.endWriteObject(parcel, beginWriteObject);
    }
}
