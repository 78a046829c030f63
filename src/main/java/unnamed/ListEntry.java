/*
 * An entry with no content of its own: written as an empty framed object, read by skipping any
 * fields the frame holds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One entry of an Astroboy request; nothing in the service reads its content. */
public final class ListEntry extends BaseMessage {
    public static final Parcelable.Creator<ListEntry> CREATOR = new Parcelable.Creator<ListEntry>() {
        @Override
        public ListEntry createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            // Each field is skipped, so extra fields from a writer do not break reading.
            while (in.dataPosition() < end) {
                ParcelHelper.skipUnknownField(in, in.readInt());
            }
            // Reading must stop exactly at the frame's end.
            ParcelHelper.validateEnd(in, end);
            return new ListEntry();
        }

        @Override
        public ListEntry[] newArray(int size) {
            return new ListEntry[size];
        }
    };

    public ListEntry() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        // Opening and closing the frame with nothing between gives an empty object.
        ParcelHelper.endHeader(parcel, header);
    }
}
