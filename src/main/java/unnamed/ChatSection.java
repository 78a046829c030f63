/*
 * Carries an optional list of headers and a text across a Parcel, writing them as fields 1 and 2
 * inside one header-bracketed object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Headers and a text. */
public final class ChatSection extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ModelCreator(16);
    public final ImmutableList headers;
    public final String text;

    public ChatSection(List headers, String text) {
        // A null list stays null instead of being passed to ImmutableList.copyOf.
        this.headers = headers == null ? null : ImmutableList.copyOf(headers);
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeTypedList(parcel, 1, this.headers);
        ParcelHelper.writeString(parcel, 2, this.text);
        ParcelHelper.endHeader(parcel, header);
    }
}
