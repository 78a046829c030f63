/*
 * Wraps one string as a parcelable. writeToParcel frames it between beginHeader and endHeader like
 * the other message types, passing a null value straight to ParcelHelper.writeString.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Single String field parcelable (string field 1)
public final class StringHolder extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ResultCreator(13);
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        String value = this.value;
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, value);
        ParcelHelper.endHeader(parcel, header);
    }
}
