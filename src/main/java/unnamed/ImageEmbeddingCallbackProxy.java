/*
 * Sending side of ImageEmbeddingCallback: onEmbeddings writes the list with writeTypedList and
 * sends it as code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class ImageEmbeddingCallbackProxy extends AbstractProxy implements ImageEmbeddingCallback {
    public ImageEmbeddingCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.IImageEmbeddingCallback");
    }

    @Override
    public final void onEmbeddings(List list) {
        Parcel parcel = obtainParcel();
        // The receiving stub rebuilds each element with ParcelFileDescriptor.CREATOR.
        parcel.writeTypedList(list);
        sendTransaction(2, parcel);
    }
}
