/*
 * Holds a request's entries as an immutable copy and writes them into a Parcel as field 1 of one
 * framed object; reading back goes through the ModelCreator built with 0.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** An Astroboy request: its entries. */
public final class ItemList extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator CREATOR = new ModelCreator(0);
    public final ImmutableList items;

    /**
     * A null list stays null rather than becoming empty, so readers of items must check for null.
     */
    public ItemList(List items) {
        this.items = items == null ? null : ImmutableList.copyOf(items);
    }

    @Override
    public int getRequestKind() {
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
        // The value beginHeader returns must reach endHeader, which closes the object this call
        // opened.
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeTypedList(parcel, 1, this.items);
        ParcelHelper.endHeader(parcel, header);
    }
}
