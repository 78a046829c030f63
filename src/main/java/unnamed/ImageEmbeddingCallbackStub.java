/*
 * Receiving side of ImageEmbeddingCallback: code 2 reads a typed list of ParcelFileDescriptor and
 * passes it to the subclass's onEmbeddings, and every other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import java.util.ArrayList;

public abstract class ImageEmbeddingCallbackStub extends AbstractStub implements ImageEmbeddingCallback {
    public ImageEmbeddingCallbackStub() {
        super("com.google.android.apps.aicore.aidl.IImageEmbeddingCallback");
    }

    @Override
    protected final boolean handleTransaction(int i, Parcel parcel, Parcel reply, int flags) {
        if (i != 2) {
            return false;
        }
        // The list can be null if the sender wrote a null list, because createTypedArrayList
        // returns null in that case.
        ArrayList<ParcelFileDescriptor> createTypedArrayList = parcel.createTypedArrayList(ParcelFileDescriptor.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        onEmbeddings(createTypedArrayList);
        return true;
    }
}
