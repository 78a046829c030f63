/*
 * Parcelable message holding one integer status fixed at construction, written as field 1 between
 * the parcel header calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusResult extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(8);
    public final int status;

    public StatusResult(int i) {
        this.status = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = this.status;
        int beginHeader = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeInt(parcel, 1, i2);
        ParcelHelper.finishHeader(parcel, beginHeader);
    }
}
