package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * onResult is code 2 with a typed ImageDescriptionInfo; onResultCode is code 3 with an int. The receiver
 * must use the same numbers.
 */
public final class ImageDescriptionResultCallbackProxy extends AbstractProxy implements ImageDescriptionResultCallback {
    public ImageDescriptionResultCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.IImageDescriptionResultCallback");
    }

    @Override
    public final void onResultCode(int i) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        sendTransaction(3, parcel);
    }

    @Override
    public final void onResult(ImageDescriptionInfo detailSection) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeTypedObject(parcel, detailSection);
        sendTransaction(2, parcel);
    }
}
