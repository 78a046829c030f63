package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The payload of a PayloadResult; none of its fields is known here, so reading skips them. */
public final class EncodedPayload {
    public static final Parcelable.Creator<EncodedPayload> CREATOR = new Parcelable.Creator<EncodedPayload>() {
        @Override
        public EncodedPayload createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            while (in.dataPosition() < end) {
                ParcelHelper.skipUnknownField(in, in.readInt());
            }
            ParcelHelper.validateEnd(in, end);
            return new EncodedPayload();
        }

        @Override
        public EncodedPayload[] newArray(int size) {
            return new EncodedPayload[size];
        }
    };
}
