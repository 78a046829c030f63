/*
 * Parcelable value holding a feature's name, version and long version, written as three numbered
 * fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A Play services API feature: its name, version and long version. */
public final class NamedFeature extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(12);
    public final String name;
    public final int version;
    public final long longVersion;

    public NamedFeature(String name, int version, long longVersion) {
        this.name = name;
        this.version = version;
        this.longVersion = longVersion;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // endHeader takes the position that beginHeader returned, so all field writes (ids 1 to 3
        // in order) must fall between these two calls.
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.name);
        ParcelHelper.writeInt(parcel, 2, this.version);
        ParcelHelper.writeLong(parcel, 3, this.longVersion);
        ParcelHelper.endHeader(parcel, header);
    }
}
