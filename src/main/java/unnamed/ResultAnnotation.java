package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An annotation of a MultiResult; none of its fields is known here, so reading skips them. */
public final class ResultAnnotation {
    public static final Parcelable.Creator<ResultAnnotation> CREATOR = new Parcelable.Creator<ResultAnnotation>() {
        @Override
        public ResultAnnotation createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            while (in.dataPosition() < end) {
                ParcelHelper.skipUnknownField(in, in.readInt());
            }
            ParcelHelper.validateEnd(in, end);
            return new ResultAnnotation();
        }

        @Override
        public ResultAnnotation[] newArray(int size) {
            return new ResultAnnotation[size];
        }
    };
}
