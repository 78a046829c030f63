/*
 * Sending side of ImageDescriptionResultWithInfoCallback: each call writes its one argument as a
 * typed object and sends it under its own code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ImageDescriptionResultWithInfoCallbackProxy extends AbstractProxy implements ImageDescriptionResultWithInfoCallback {
    public ImageDescriptionResultWithInfoCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.IImageDescriptionResultWithInfoCallback");
    }

    @Override
    public final void onResultWithInfo(IndexedMetadata indexedMetadata) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeTypedObject(parcel, indexedMetadata);
        // Code 3 is onResultWithInfo and code 2 is onResult, which is the same onResult code as
        // ImageDescriptionResultCallbackProxy but under a different descriptor.
        sendTransaction(3, parcel);
    }

    @Override
    public final void onResult(ImageDescriptionInfo detailSection) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeTypedObject(parcel, detailSection);
        sendTransaction(2, parcel);
    }
}
