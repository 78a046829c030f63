/*
 * Wraps one text as a parcelable message. writeToParcel frames field 1 between a header and its
 * end, and CREATOR reads instances back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One text. */
public final class TextItem extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ModelCreator(1);
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.text);
        ParcelHelper.endHeader(parcel, header);
    }
}
