/*
 * Wraps a float array in a Parcelable that writes it as field 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatArrayResult extends cgz {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(0);
    public final float[] values;

    public FloatArrayResult(float[] values) {
        int length = values.length;
        // Copying means later edits to the caller's array never reach this object; a null array
        // throws at values.length.
        this.values = new float[length];
        System.arraycopy(values, 0, this.values, 0, length);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int c = chl.c(parcel);
        int c2 = chl.d(parcel, 1);
        parcel.writeFloatArray(this.values);
        chl.e(parcel, c2);
        chl.e(parcel, c);
    }
}
