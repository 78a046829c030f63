/*
 * A parcelable pair of a value list and AccountSettings, written as fields 1 and 2 and read back
 * by CREATOR. withInferenceInfo returns a copy with the new settings and leaves this object
 * unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** The rewritten texts of a rewrite run and the run's statistics. */
public final class MediaGroup extends BaseMessage implements AccountSource {
    public static final Parcelable.Creator<MediaGroup> CREATOR = new Parcelable.Creator<MediaGroup>() {
        @Override
        public MediaGroup createFromParcel(Parcel in) {
            // The end position of this object bounds the loop, so reading stops after its last
            // field and leaves any later parcel data alone.
            int end = ParcelHelper.readObjectEnd(in);
            List items = null;
            AccountSettings info = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                // Fields are matched by id, not by their order in the parcel; unknown ids are
                // skipped, and a field that is absent leaves its value null.
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> items = ParcelHelper.readValueList(in, header);
                    case 2 -> info = (AccountSettings) ParcelHelper.readParcelable(in, header,
                            AccountSettings.CREATOR);
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new MediaGroup(items, info);
        }

        @Override
        public MediaGroup[] newArray(int size) {
            return new MediaGroup[size];
        }
    };
    public final ImmutableList items;
    public final AccountSettings info;

    public MediaGroup(List items, AccountSettings info) {
        // Copies the list into an immutable one, keeping null as null.
        this.items = items == null ? null : ImmutableList.copyOf(items);
        this.info = info;
    }

    @Override
    public AccountSource withInferenceInfo(AccountSettings info) {
        return new MediaGroup(items, info);
    }

    @Override
    public AccountSettings getInferenceInfo() {
        return info;
    }

    @Override
    public void saveToBundle(Bundle bundle, String key) {
        BundleHelper.saveToBundle(this, bundle, key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        // These field numbers must match the ids that CREATOR switches on.
        ParcelHelper.writeValueList(parcel, 1, this.items);
        ParcelHelper.writeParcelable(parcel, 2, this.info, flags);
        ParcelHelper.endHeader(parcel, header);
    }
}
