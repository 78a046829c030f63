/*
 * Wraps one bitmap and an index as a parcelable message part that supplies image content to a
 * response. The bitmap, when present, is the only leading token and there are no trailing tokens;
 * it is written into Bundles as a shared bitmap and into Parcels alongside the index.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BitmapResult extends BaseMessage implements ResponsePart, ImageContent {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(6);
    public final Bitmap bitmap;
    public final int index;

    public BitmapResult(Bitmap bitmap, int i) {
        this.bitmap = bitmap;
        this.index = i;
    }

    public BitmapResult(Bitmap bitmap) {
        // The single-argument form fixes the index at 0.
        this(bitmap, 0);
    }

    @Override
    public final void saveToBundle(Bundle bundle, String str) {
        BundleHelper.writeToBundle(this, bundle, str);
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // A null bitmap leaves this key absent instead of storing null.
            bundle.putParcelable("image_result_bitmap", bitmap.asShared());
        }
    }

    @Override
    public final ImmutableList getLeadingTokens() {
        Bitmap bitmap = this.bitmap;
        return bitmap != null ? ImmutableList.of(bitmap) : RegularImmutableList.EMPTY;
    }

    @Override
    public final ImmutableList getTrailingTokens() {
        return RegularImmutableList.EMPTY;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The bitmap goes in as numbered field 1 and the index as field 2, between beginHeader and
        // finishHeader.
        int beginHeader = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeParcelable(parcel, 1, this.bitmap, i);
        ParcelHelper.writeInt(parcel, 2, this.index);
        ParcelHelper.finishHeader(parcel, beginHeader);
    }
}
