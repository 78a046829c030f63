/*
 * Parcelable hint request that carries one int, written as field 1, with a fixed request kind and
 * role.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A hint request: one number. */
public final class NumberPayload extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator CREATOR = new ModelCreator(13);
    public final int value;

    public NumberPayload(int value) {
        this.value = value;
    }

    @Override
    public int getRequestKind() {
        // Returns request kind 0 and role BoolFlag.FALSE whatever the value is.
        return 0;
    }

    @Override
    public BoolFlag getRole() {
        return BoolFlag.FALSE;
    }

    @Override
    public void saveToBundle(Bundle bundle, String key) {
        BundleHelper.saveToBundle(this, bundle, key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the value is written, as field id 1, between the header calls.
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeInt(parcel, 1, this.value);
        ParcelHelper.endHeader(parcel, header);
    }
}
