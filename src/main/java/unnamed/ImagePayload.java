/*
 * Holds an image's width and height, a text, a Bitmap and a ParcelFileDescriptor clip, and writes
 * them to a Parcel as numbered fields. Reading back is done by CREATOR, so its field order must
 * match writeToParcel.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/** An image with its size, text and clip. */
public final class ImagePayload extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ModelCreator(8);
    public final int width;
    public final String text;
    public final Bitmap bitmap;
    public final int height;
    public final ParcelFileDescriptor clip;

    public ImagePayload(int width, String text, Bitmap bitmap, int height, ParcelFileDescriptor clip) {
        this.width = width;
        this.text = text;
        this.bitmap = bitmap;
        this.height = height;
        this.clip = clip;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The value from beginHeader goes back to endHeader, which closes the object once all five
        // fields are written.
        int header = ParcelHelper.beginHeader(parcel);
        // Ids 1 to 5 follow the order of the fields and of the constructor's parameters; a reader
        // must use the same ids.
        ParcelHelper.writeInt(parcel, 1, this.width);
        ParcelHelper.writeString(parcel, 2, this.text);
        ParcelHelper.writeParcelable(parcel, 3, this.bitmap, flags);
        ParcelHelper.writeInt(parcel, 4, this.height);
        ParcelHelper.writeParcelable(parcel, 5, this.clip, flags);
        ParcelHelper.endHeader(parcel, header);
    }
}
