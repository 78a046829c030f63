/*
 * Immutable parcelable holding an index, two string lists and two flags. They are written under
 * ids 1 to 5, the ids the kind-6 branch of ModelCreator reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Indexed pair of text-only lists. */
public final class IndexedListsPayload extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ModelCreator(6);
    public final int index;
    public final dly primaryItems;
    public final dly secondaryItems;
    public final boolean highlighted;
    public final boolean pinned;

    public IndexedListsPayload(int index, List primaryItems, List secondaryItems, boolean highlighted, boolean pinned) {
        this.index = index;
        this.primaryItems = dly.o(primaryItems);
        this.secondaryItems = dly.o(secondaryItems);
        this.highlighted = highlighted;
        this.pinned = pinned;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int index = this.index;
        // The returned position must reach finishObjectHeader after all five fields are written,
        // so that the object is closed.
        int position = ParcelHelper.beginObjectHeader(dest);
        ParcelHelper.writeInt(dest, 1, index);
        // Both lists go through writeStringList, matching the readStringList calls for ids 2 and 3
        // on the reading side.
        ParcelHelper.writeStringList(dest, 2, primaryItems);
        ParcelHelper.writeStringList(dest, 3, secondaryItems);
        ParcelHelper.writeBoolean(dest, 4, highlighted);
        ParcelHelper.writeBoolean(dest, 5, pinned);
        ParcelHelper.finishObjectHeader(dest, position);
    }
}
