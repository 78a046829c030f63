/*
 * Gives a string key and an int value equality on both fields, with hashCode built from the same
 * two fields so that equal instances hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

// String and int value holder (string field 1, int field 2)
public final class KeyedCount extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ResultCreator(9);
    public final String key;
    public final int value;

    public KeyedCount(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // KeyedCount is final, so the instanceof test admits only exact KeyedCount instances.
            if (!(obj instanceof KeyedCount)) {
                return false;
            } else {
                KeyedCount other = (KeyedCount) obj;
                // The int is compared first and the key through Objects.equals, so two instances
                // that both have a null key and value 3 are equal.
                return this.value == other.value && Objects.equals(this.key, other.key);
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = Objects.hash(this.key, this.value);
        return hash;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        String key = this.key;
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, key);
        ParcelHelper.writeInt(parcel, 2, this.value);
        ParcelHelper.endHeader(parcel, header);
    }
}
