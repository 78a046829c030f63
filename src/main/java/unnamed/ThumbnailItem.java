package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/** A captioned image. */
public final class ThumbnailItem extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ModelCreator(19);
    public final String caption;
    /** Not final: a Bundle carries the bitmap under its own key, set after the rest is read. */
    public Bitmap bitmap;

    public ThumbnailItem(String caption, Bitmap bitmap) {
        this.caption = caption;
        this.bitmap = bitmap;
    }

    public static String bitmapKey(String key) {
        return key + "_bitmap";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.caption);
        ParcelHelper.writeParcelable(parcel, 2, this.bitmap, flags);
        ParcelHelper.endHeader(parcel, header);
    }
}
