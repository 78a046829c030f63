/*
 * A parcelable chat message holding an id, text, size, pinned flag and up to three attachments: a
 * Bitmap, a ParcelFileDescriptor and an ImageSource. writeToParcel emits the fields under ids 1 to
 * 7. CREATOR, a TypedParcelCreator of type 2, reads those same ids back into the constructor.
 * saveToBundle nests the message in its own Bundle under the caller's key and keeps one attachment
 * apart from the base save.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ChatMessage extends BaseMessage implements BundleSavable {
    public static final Parcelable.Creator CREATOR;
    public static final BundleReader codec;

    public final int messageId;
    public final String text;
    public Bitmap bitmap;
    public final int size;
    public ParcelFileDescriptor imageEmbedding;
    public final boolean pinned;
    public ImageSource audio;

    static {
        CREATOR = new TypedParcelCreator(2);
        codec = new BundleReaders();
    }

    public ChatMessage(int messageId, String text, Bitmap bitmap, int size, ParcelFileDescriptor imageEmbedding, boolean pinned, ImageSource audio) {
        super();
        this.messageId = messageId;
        this.text = text;
        this.bitmap = bitmap;
        this.size = size;
        this.imageEmbedding = imageEmbedding;
        this.pinned = pinned;
        this.audio = audio;
    }

    @Override // BundleSavable
    public final void saveToBundle(Bundle bundle, String key) {
        // Only the first non-null of bitmap, imageEmbedding and audio, checked in that order, is
        // blanked for the saveBase call, restored, then stored under its own key. For example,
        // with bitmap and audio both set, only bitmap goes under "bitmap", and audio stays in the
        // object handed to saveBase.
        Bundle message_data = new Bundle();
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            this.bitmap = null;
            BundleHelper.saveBase(this, message_data, "message_data");
            this.bitmap = bitmap;
            message_data.putParcelable("bitmap", bitmap);
        } else {
            ParcelFileDescriptor embedding = this.imageEmbedding;
            if (embedding != null) {
                this.imageEmbedding = null;
                BundleHelper.saveBase(this, message_data, "message_data");
                this.imageEmbedding = embedding;
                message_data.putParcelable("image_embedding", embedding);
            } else {
                ImageSource imageSource = this.audio;
                if (imageSource != null) {
                    this.audio = null;
                    BundleHelper.saveBase(this, message_data, "message_data");
                    this.audio = imageSource;
                    imageSource.saveToBundle(message_data, "audio");
                } else {
                    BundleHelper.saveBase(this, message_data, "message_data");
                }
            }
        }
        bundle.putBundle(key, message_data);
    }

    @Override // BaseMessage
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = this.messageId;
        // The value from beginWriteObject must be passed to endWriteObject after the last field.
        // The ids used here must stay in step with case 2 of TypedParcelCreator, which skips ids
        // it does not know.
        int beginWriteObject = ParcelHelper.beginWriteObject(parcel);
        ParcelHelper.writeInt(parcel, 1, i2);
        ParcelHelper.writeString(parcel, 2, this.text);
        ParcelHelper.writeParcelable(parcel, 3, this.bitmap, i);
        ParcelHelper.writeInt(parcel, 4, this.size);
        ParcelHelper.writeParcelable(parcel, 5, this.imageEmbedding, i);
        ParcelHelper.writeBoolean(parcel, 6, this.pinned);
        ParcelHelper.writeParcelable(parcel, 7, this.audio, i);
        ParcelHelper.endWriteObject(parcel, beginWriteObject);
    }
}
