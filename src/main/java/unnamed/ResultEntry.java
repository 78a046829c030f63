package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An entry of a MultiResult; none of its fields is known here, so reading skips them. */
public final class ResultEntry {
    public static final Parcelable.Creator<ResultEntry> CREATOR = new Parcelable.Creator<ResultEntry>() {
        @Override
        public ResultEntry createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            while (in.dataPosition() < end) {
                ParcelHelper.skipUnknownField(in, in.readInt());
            }
            ParcelHelper.validateEnd(in, end);
            return new ResultEntry();
        }

        @Override
        public ResultEntry[] newArray(int size) {
            return new ResultEntry[size];
        }
    };
}
