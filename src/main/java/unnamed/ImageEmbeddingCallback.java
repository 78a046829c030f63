/*
 * Binder callback with one list-carrying call, plus a CREATOR so that the callback itself can be
 * read out of a parcel.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public interface ImageEmbeddingCallback extends IInterface {
    /** Read from a parcel as the callback's binder. */
    Parcelable.Creator<ImageEmbeddingCallback> CREATOR = new Parcelable.Creator<ImageEmbeddingCallback>() {
        @Override
        public ImageEmbeddingCallback createFromParcel(Parcel in) {
            // Always builds a proxy, even for a same-process binder, because queryLocalInterface
            // is not consulted.
            return new ImageEmbeddingCallbackProxy(in.readStrongBinder());
        }

        @Override
        public ImageEmbeddingCallback[] newArray(int size) {
            return new ImageEmbeddingCallback[size];
        }
    };

    void onEmbeddings(List list);
}
