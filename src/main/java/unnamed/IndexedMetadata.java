/*
 * Pairs a result code with the statistics of the run it ends, and writes both into a parcel as
 * numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A status code with the statistics of the run it ends. */
public final class IndexedMetadata extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ModelCreator(12);
    public final int code;
    public final AccountSettings info;

    public IndexedMetadata(int code, AccountSettings info) {
        this.code = code;
        this.info = info;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The code goes as field 1 and the statistics as field 2; endHeader closes the block
        // opened here, using the position beginHeader returned.
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeInt(parcel, 1, this.code);
        ParcelHelper.writeParcelable(parcel, 2, this.info, flags);
        ParcelHelper.endHeader(parcel, header);
    }
}
