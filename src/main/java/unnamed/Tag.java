/*
 * Writes one string field under id 1 between begin and end markers; reading goes through the
 * shared TypedParcelCreator, whose reader must use the same id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A text tag, parcelled with id 1. */
public final class Tag extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(17);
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
