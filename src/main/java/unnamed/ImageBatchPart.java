/*
 * Holds an immutable list of BitmapResult items plus AccountSettings as one parcelable message
 * part. Its leading tokens are the non-null bitmaps of the items in list order, and its trailing
 * tokens are always empty. withInferenceInfo returns a new part with the same items, leaving this
 * one unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ImageBatchPart extends BaseMessage implements ModelArtifactPolicy, ImageContent {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(7);
    public static final BundleReader READER = new BundleReaders();
    public final AccountSettings options;
    public final ImmutableList items;

    public ImageBatchPart(List list, AccountSettings accountSettings) {
        this.items = ImmutableList.copyOf(list);
        this.options = accountSettings;
    }

    @Override
    public final ModelArtifactPolicy withInferenceInfo(AccountSettings accountSettings) {
        // The existing items go back through the constructor; the settings are the only thing
        // replaced.
        return new ImageBatchPart(this.items, accountSettings);
    }

    @Override
    public final AccountSettings getInferenceInfo() {
        return this.options;
    }

    @Override
    public final void saveToBundle(Bundle bundle, String str) {
        // Only the generic bundle write runs; unlike BitmapResult.saveToBundle, no bitmaps are
        // added under separate keys.
        BundleHelper.writeToBundle(this, bundle, str);
    }

    @Override
    public final ImmutableList getLeadingTokens() {
        ImmutableList.Builder builder = new ImmutableList.Builder();
        for (int i = 0; i < this.items.size(); i++) {
            // Each item must be a BitmapResult or the cast throws; null bitmaps are skipped, so
            // two items where the second has no bitmap give a one-element list.
            Bitmap bitmap = ((BitmapResult) this.items.get(i)).bitmap;
            if (bitmap != null) {
                builder.add(bitmap);
            }
        }
        return builder.build();
    }

    @Override
    public final ImmutableList getTrailingTokens() {
        return RegularImmutableList.EMPTY;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ImmutableList immutableList = this.items;
        int beginHeader = ParcelHelper.beginHeader(parcel);
        // Items are written as field 1 and the settings as field 2.
        ParcelHelper.writeTypedList(parcel, 1, immutableList);
        ParcelHelper.writeParcelable(parcel, 2, this.options, i);
        ParcelHelper.finishHeader(parcel, beginHeader);
    }
}
