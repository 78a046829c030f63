// Stand-in for the bundled binder base and parcel format.
package unnamed;

import android.os.Parcelable;

/** Base of the field-tagged parcelable messages; none of them carries file descriptors. */
public abstract class BaseMessage implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
