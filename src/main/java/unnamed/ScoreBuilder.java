package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One answer of a question-answering run (string field 1), an entry of its TagGroup. */
public final class ScoreBuilder extends BaseMessage {
    public static final Parcelable.Creator<ScoreBuilder> CREATOR = new Parcelable.Creator<ScoreBuilder>() {
        @Override
        public ScoreBuilder createFromParcel(Parcel in) {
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
            return new ScoreBuilder(text);
        }

        @Override
        public ScoreBuilder[] newArray(int size) {
            return new ScoreBuilder[size];
        }
    };
    public final String text;

    public ScoreBuilder(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.text);
        ParcelHelper.endHeader(parcel, header);
    }
}
