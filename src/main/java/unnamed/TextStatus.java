/*
 * An options message with no fields of its own, so writing emits only an empty framed object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Options for an LLM or summarization service bound with a configuration. */
public final class TextStatus extends BaseMessage {
    public static final Parcelable.Creator<TextStatus> CREATOR = new Parcelable.Creator<TextStatus>() {
        @Override
        public TextStatus createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            // Every field id is unknown here, so each is skipped by its header until the end
            // offset read from the object's header. A parcel that carries fields still reads back
            // as a fresh empty instance.
            while (in.dataPosition() < end) {
                ParcelHelper.skipUnknownField(in, in.readInt());
            }
            ParcelHelper.validateEnd(in, end);
            return new TextStatus();
        }

        @Override
        public TextStatus[] newArray(int size) {
            return new TextStatus[size];
        }
    };

    public TextStatus() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.endHeader(parcel, header);
    }
}
