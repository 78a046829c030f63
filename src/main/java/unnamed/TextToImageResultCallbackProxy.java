/*
 * Sends image-generation outcomes across a binder. onResult writes the image batch as a typed
 * object under code 2, and onError writes the int error under code 3. Each call carries exactly
 * one argument.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class TextToImageResultCallbackProxy extends AbstractProxy implements TextToImageResultCallback {

    public TextToImageResultCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ITextToImageResultCallback");
    }

    @Override
    public final void onError(int i) {
        Parcel data = this.obtainData();
        data.writeInt(i);
        this.sendTransaction(3, data);
    }

    @Override
    public final void onResult(ImageBatchPart imageBatch) {
        Parcel data = this.obtainData();
        ParcelUtil.writeTypedObject(data, imageBatch);
        this.sendTransaction(2, data);
    }
}
