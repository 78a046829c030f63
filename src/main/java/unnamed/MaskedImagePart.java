/*
 * Carries text with an image, a mask and four integer fields as a parcelable, bundle-able message
 * part. The text is what render returns and the single token from tokenize, while the image, when
 * non-null, is the only entry from getTokens. Several interface methods return fixed values:
 * request kind 0, role BoolFlag.FALSE and no streaming; getMaxTokens returns the rotation field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class MaskedImagePart extends BaseMessage implements EntryProvider, SegmentPolicy {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(5);
    public static final BundleReader READER = new BundleReaders();
    public final String text;
    public final int originalWidth;
    public final int originalHeight;
    public final int cropLeft;
    public final int rotation;
    /**
     * Not final, so the image and mask can be replaced after construction.
     */
    public Bitmap image;
    public Bitmap mask;

    public MaskedImagePart(String str, int i, int i2, int i3, int i4, Bitmap bitmap, Bitmap bitmap2) {
        // A null text throws NullPointerException here, at construction.
        str.getClass();
        this.text = str;
        this.originalWidth = i;
        this.originalHeight = i2;
        this.cropLeft = i3;
        this.rotation = i4;
        this.image = bitmap;
        this.mask = bitmap2;
    }

    @Override
    public final int getRequestKind() {
        return 0;
    }

    @Override
    public final BoolFlag getRole() {
        return BoolFlag.FALSE;
    }

    @Override
    public final void saveToBundle(Bundle bundle, String str) {
        BundleHelper.writeToBundle(this, bundle, str);
        Bitmap bitmap = this.image;
        if (bitmap != null) {
            // Each bitmap is written under its own key only when non-null; a part with no mask
            // stores only the image key.
            bundle.putParcelable("image", bitmap.asShared());
        }
        Bitmap bitmap2 = this.mask;
        if (bitmap2 != null) {
            bundle.putParcelable("mask", bitmap2.asShared());
        }
    }

    @Override
    public final int getMaxTokens() {
        return this.rotation;
    }

    @Override
    public final boolean isStreaming() {
        return false;
    }

    @Override
    public final ImmutableList getTokens() {
        Bitmap bitmap = this.image;
        return bitmap != null ? ImmutableList.of(bitmap) : RegularImmutableList.EMPTY;
    }

    @Override
    public final String render(AicTextViewHelper aicTextViewHelper, Options options) {
        // Neither the helper nor the options are consulted; the text is returned as is.
        return this.text;
    }

    @Override
    public final ImmutableList tokenize(AicTextViewHelper aicTextViewHelper) {
        return ImmutableList.of(this.text);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String str = this.text;
        int beginHeader = ParcelHelper.beginHeader(parcel);
        // Field numbers 1 to 7 follow constructor order: text, the four ints, then image and mask.
        ParcelHelper.writeString(parcel, 1, str);
        ParcelHelper.writeInt(parcel, 2, this.originalWidth);
        ParcelHelper.writeInt(parcel, 3, this.originalHeight);
        ParcelHelper.writeInt(parcel, 4, this.cropLeft);
        ParcelHelper.writeInt(parcel, 5, this.rotation);
        ParcelHelper.writeParcelable(parcel, 6, this.image, i);
        ParcelHelper.writeParcelable(parcel, 7, this.mask, i);
        ParcelHelper.finishHeader(parcel, beginHeader);
    }
}
