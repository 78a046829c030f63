package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A text tag, parcelled with id 1. */
public final class Tag extends BaseMessage {
    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            String text = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                if (ParcelHelper.getFieldId(header) == 1) {
                    text = ParcelHelper.readString(in, header);
                } else {
                    ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new Tag(text);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
    public final String text;

    public Tag(String text) {
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = ParcelHelper.beginWriteObject(parcel);
        ParcelHelper.writeString(parcel, 1, text);
        ParcelHelper.endWriteObject(parcel, begin);
    }
}
