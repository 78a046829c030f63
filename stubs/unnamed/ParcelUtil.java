// Stand-in for the bundled binder base and parcel format.
package unnamed;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * AIDL marshalling helpers shared by the stubs and proxies. A parcelable goes out as a presence int
 * (0 for null) followed by its own fields, and comes back the same way.
 */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() != 0 ? (T) creator.createFromParcel(parcel) : null;
    }

    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<?> creator) {
        return readParcelable(parcel, creator);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value != null ? value.asBinder() : null);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    /** Every argument of a call has been read: anything left means the two sides disagree. */
    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void checkFullyRead(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }
}
