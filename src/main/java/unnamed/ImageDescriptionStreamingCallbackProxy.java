/*
 * Sending side of ImageDescriptionStreamingCallback: onChunk writes its string and sends code 2,
 * and ImageDescriptionStreamingCallbackStub reads it back as a single string.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ImageDescriptionStreamingCallbackProxy extends AbstractProxy implements ImageDescriptionStreamingCallback {
    public ImageDescriptionStreamingCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.IImageDescriptionStreamingCallback");
    }

    @Override
    public final void onChunk(String str) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        sendTransaction(2, parcel);
    }
}
