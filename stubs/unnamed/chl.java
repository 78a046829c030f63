// Stand-in for the bundled binder base and parcel format.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The field-tagged parcel writer under its short names; the format lives in ParcelHelper. */
public final class chl {
    private chl() {
    }

    public static int c(Parcel parcel) {
        return ParcelHelper.beginHeader(parcel);
    }

    /** Opens field id for a value the caller writes itself; close it with e. */
    public static int d(Parcel parcel, int id) {
        return ParcelHelper.beginField(parcel, id);
    }

    public static void e(Parcel parcel, int start) {
        ParcelHelper.endHeader(parcel, start);
    }

    public static void q(Parcel parcel, int id, Parcelable value, int flags) {
        ParcelHelper.writeParcelable(parcel, id, value, flags);
    }

    public static void r(Parcel parcel, int id, String value) {
        ParcelHelper.writeString(parcel, id, value);
    }

    public static void s(Parcel parcel, int id, List<String> value) {
        ParcelHelper.writeStringList(parcel, id, value);
    }

    public static void u(Parcel parcel, int id, List<? extends Parcelable> value) {
        ParcelHelper.writeTypedList(parcel, id, value);
    }
}
