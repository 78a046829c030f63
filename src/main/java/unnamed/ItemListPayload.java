/*
 * Parcelable list of items paired with account settings. withInferenceInfo builds a new instance
 * instead of changing this one. The parcel form uses ids 1 and 2, which the kind-2 branch of
 * ModelCreator reads.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Parcelable list of text items with account settings. */
public final class ItemListPayload extends BaseMessage implements AccountSource {
    public static final Parcelable.Creator CREATOR = new ModelCreator(2);
    public static final BundleReader SERIALIZER = new BundleReaders();

    public final dly items;

    public final AccountSettings metadata;

    public ItemListPayload(List items, AccountSettings metadata) {
        this.items = dly.o(items);
        this.metadata = metadata;
    }

    @Override
    public final AccountSource withInferenceInfo(AccountSettings metadata) {
        // The stored items go back through the constructor, so they pass through dly.o again.
        return new ItemListPayload(items, metadata);
    }

    @Override
    public final AccountSettings getInferenceInfo() {
        return metadata;
    }

    @Override
    public final void saveToBundle(Bundle bundle, String key) {
        BundleHelper.save(this, bundle, key);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dly items = this.items;
        int position = ParcelHelper.beginObjectHeader(dest);
        ParcelHelper.writeList(dest, 1, items);
        // flags is passed on, so the nested settings are written with the same parcel flags as
        // this object.
        ParcelHelper.writeParcelable(dest, 2, metadata, flags);
        ParcelHelper.finishObjectHeader(dest, position);
    }
}
