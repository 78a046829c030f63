package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Puts a parcelable message into a Bundle as its marshalled bytes under key, the form
 * CommonUtils.getParcelableFromBundle reads back with the type's CREATOR. Binders, bitmaps and file
 * descriptors can't be marshalled: callers store those under keys of their own.
 */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static void saveToBundle(Parcelable value, Bundle bundle, String key) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            bundle.putByteArray(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public static void saveBase(Parcelable value, Bundle bundle, String key) {
        saveToBundle(value, bundle, key);
    }

    public static void writeToBundle(Parcelable value, Bundle bundle, String key) {
        saveToBundle(value, bundle, key);
    }

    public static void save(Parcelable value, Bundle bundle, String key) {
        saveToBundle(value, bundle, key);
    }

    public static void populateBundle(Parcelable value, Bundle bundle, String key) {
        saveToBundle(value, bundle, key);
    }

    public static void put(Parcelable value, Bundle bundle, String key) {
        saveToBundle(value, bundle, key);
    }

    public static void h(Parcelable value, Bundle bundle, String key) {
        saveToBundle(value, bundle, key);
    }
}
