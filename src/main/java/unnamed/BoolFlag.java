/*
 * Parcelable message carrying a single boolean, written as field 1, with FALSE as a shared
 * instance holding false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BoolFlag extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(9);
    /**
     * Reused constant, so callers such as MaskedImagePart.getRole need not create a new false
     * flag.
     */
    public static final BoolFlag FALSE = new BoolFlag(false);
    public final boolean value;

    public BoolFlag(boolean z) {
        this.value = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        boolean z = this.value;
        int beginHeader = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeBoolean(parcel, 1, z);
        ParcelHelper.finishHeader(parcel, beginHeader);
    }
}
