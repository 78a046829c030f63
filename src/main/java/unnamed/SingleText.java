/*
 * Wraps a single string as a parcelable. TextOnlyList reads its text through MappingFunction kinds
 * 0 to 2, where kinds 1 and 2 skip a null text.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Single text parcelable (string field 1)
public final class SingleText extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ResultCreator(16);
    public final String text;

    public SingleText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        String text = this.text;
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, text);
        ParcelHelper.endHeader(parcel, header);
    }
}
