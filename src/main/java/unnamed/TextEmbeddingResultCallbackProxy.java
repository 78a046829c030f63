/*
 * Sends embedding outcomes across a binder. onResult writes the entries as a typed object under
 * code 2, and onError writes the int error under code 3. Each call carries exactly one argument.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class TextEmbeddingResultCallbackProxy extends AbstractProxy implements TextEmbeddingResultCallback {

    public TextEmbeddingResultCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ITextEmbeddingResultCallback");
    }

    @Override
    public final void onError(int i) {
        Parcel data = this.obtainData();
        data.writeInt(i);
        this.sendTransaction(3, data);
    }

    @Override
    public final void onResult(ParcelableAccountEntries entries) {
        Parcel data = this.obtainData();
        ParcelUtil.writeTypedObject(data, entries);
        this.sendTransaction(2, data);
    }
}
