/*
 * Pairs a run's labels with its statistics and an index, written into a Parcel as fields 1 to 3.
 * It is never changed in place: replacing the statistics through withInferenceInfo yields a new
 * object.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The labels of a custom-model run, the run's statistics and an index. */
public final class ItemListWithIndex extends BaseMessage implements AccountSource {
    public static final Parcelable.Creator CREATOR = new ModelCreator(11);
    public final ImmutableList labels;
    public final AccountSettings info;
    public final int index;

    public ItemListWithIndex(List labels, AccountSettings info, int index) {
        // A null labels list is kept as null, not turned into an empty list.
        this.labels = labels == null ? null : ImmutableList.copyOf(labels);
        this.info = info;
        this.index = index;
    }

    @Override
    public AccountSource withInferenceInfo(AccountSettings info) {
        // Labels and index are carried over unchanged, and this object keeps its old statistics.
        return new ItemListWithIndex(labels, info, index);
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
        // Field ids 1, 2 and 3 are what the reader matches on, so they must stay fixed for each
        // value.
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeTypedList(parcel, 1, this.labels);
        ParcelHelper.writeParcelable(parcel, 2, this.info, flags);
        ParcelHelper.writeInt(parcel, 3, this.index);
        ParcelHelper.endHeader(parcel, header);
    }
}
