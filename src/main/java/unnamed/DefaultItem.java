/*
 * Carries a request id, a float score and a list of ScoredTextPayload entries across a Parcel.
 * writeToParcel writes them as fields 1 to 3 inside a header block, and CREATOR reads them back by
 * field id, so both sides must keep the same ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The recognition statistics of a transcription: the request it answers (its prompt text), the
 * overall score and the scored texts behind it.
 */
public final class DefaultItem extends BaseMessage {
    public static final Parcelable.Creator<DefaultItem> CREATOR = new Parcelable.Creator<DefaultItem>() {
        @Override
        public DefaultItem createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            String requestId = null;
            float stats = 0;
            List texts = null;
            // Fields are read by id, in whatever order they arrive, until the block's end. A field
            // absent from the parcel keeps its default (null, 0 or null), and a repeated id
            // overwrites the earlier value.
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> requestId = ParcelHelper.readString(in, header);
                    case 2 -> stats = ParcelHelper.readFloat(in, header);
                    case 3 -> texts = ParcelHelper.readTypedList(in, header, ScoredTextPayload.CREATOR);
                    // Unknown ids are skipped, so a parcel with extra fields still reads.
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new DefaultItem(requestId, stats, texts);
        }

        @Override
        public DefaultItem[] newArray(int size) {
            return new DefaultItem[size];
        }
    };
    public final String requestId;
    public final float stats;
    public final List texts;

    public DefaultItem(String requestId, float stats, List texts) {
        this.requestId = requestId;
        this.stats = stats;
        this.texts = texts;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.requestId);
        ParcelHelper.writeFloat(parcel, 2, this.stats);
        ParcelHelper.writeTypedList(parcel, 3, this.texts);
        ParcelHelper.endHeader(parcel, header);
    }
}
