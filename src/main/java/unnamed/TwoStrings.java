/*
 * Keeps two strings together as one parcelable object, with no equality or Bundle support of its
 * own.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Two-string parcelable (string fields 1 and 2)
public final class TwoStrings extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ResultCreator(8);
    public final String first;
    public final String second;

    public TwoStrings(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        String first = this.first;
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, first);
        // The second string follows as field 2 before endHeader closes the object; adding a field
        // means giving it a new number here.
        ParcelHelper.writeString(parcel, 2, second);
        ParcelHelper.endHeader(parcel, header);
    }
}
