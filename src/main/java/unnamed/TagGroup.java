/*
 * Carries a question-answering run's answers and its statistics across a Parcel as fields 1 and 2,
 * and into a Bundle through BundleHelper. The creator gathers fields in any order, then builds an
 * immutable group; of() makes one without statistics, and withInferenceInfo attaches them by
 * building a new group.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** The answers of a question-answering run and the run's statistics. */
public final class TagGroup extends BaseMessage implements AccountSource {
    public static final Parcelable.Creator<TagGroup> CREATOR = new Parcelable.Creator<TagGroup>() {
        @Override
        public TagGroup createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            List entries = null;
            AccountSettings info = null;
            // Loops until the end position read from the object header; field ids other than 1 and
            // 2 are skipped, and validateEnd is then given that end position.
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> entries = ParcelHelper.readValueList(in, header);
                    case 2 -> info = (AccountSettings) ParcelHelper.readParcelable(in, header,
                            AccountSettings.CREATOR);
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new TagGroup(entries, info);
        }

        @Override
        public TagGroup[] newArray(int size) {
            return new TagGroup[size];
        }
    };
    public final ImmutableList entries;
    public final AccountSettings info;

    public TagGroup(List entries, AccountSettings info) {
        // A null entries list stays null, so a parcel without field 1 gives a group whose entries
        // is null, not empty.
        this.entries = entries == null ? null : ImmutableList.copyOf(entries);
        this.info = info;
    }

    public static TagGroup of(List entries) {
        return new TagGroup(entries, null);
    }
    @Override
    public AccountSource withInferenceInfo(AccountSettings info) {
        return new TagGroup(entries, info);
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
        ParcelHelper.writeValueList(parcel, 1, this.entries);
        ParcelHelper.writeParcelable(parcel, 2, this.info, flags);
        ParcelHelper.endHeader(parcel, header);
    }
}
