package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// Two-list parcelable (list fields 1 and 2)
public final class PairOfLists extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ResultCreator(12);
    public final dly first;
    public final dly second;

    public PairOfLists(List first, List second) {
        this.first = dly.o(first);
        this.second = dly.o(second);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        dly first = this.first;
        // Both lists hold strings (keys and their values), as fields 1 and 2.
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeStringList(parcel, 1, first);
        ParcelHelper.writeStringList(parcel, 2, second);
        ParcelHelper.endHeader(parcel, header);
    }
}
