/*
 * Holds a template's thumbnails and text and writes them into a parcel as fields 1 and 2 inside a
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A prompt template's images and text. */
public final class Caption extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ModelCreator(17);
    public final ImmutableList thumbnails;
    public final String text;

    public Caption(List thumbnails, String text) {
        // Copied into an ImmutableList so the caller's list can't change it afterwards; a null
        // list stays null.
        this.thumbnails = thumbnails == null ? null : ImmutableList.copyOf(thumbnails);
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeTypedList(parcel, 1, this.thumbnails);
        ParcelHelper.writeString(parcel, 2, this.text);
        ParcelHelper.endHeader(parcel, header);
    }
}
