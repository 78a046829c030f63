/*
 * Decodes binder transactions for the OCR service and calls the abstract IOcrService methods that
 * a subclass supplies. Code 2 reads a PreviewCard and a result callback and calls recognize. Code
 * 4 reads an engine-preparation callback and calls prepareEngine. Code 3 replies with a fixed 0,
 * and other codes return false. Callback binders from this process are used directly and others
 * are wrapped in proxies; each returned CancellationCallback follows the no-exception header.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OcrServiceStub extends RemoteStub implements IOcrService {
    public OcrServiceStub() {
        super("com.google.android.apps.aicore.aidl.IOcrService");
    }

    @Override // unnamed.RemoteStub
    protected boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        IPrepareInferenceEngineCallback iPrepareInferenceEngineCallback = null;
        IOcrResultCallback iOcrResultCallback = null;
        if (code == 2) {
            PreviewCard previewCard = (PreviewCard) ParcelUtil.readParcelable(parcel, PreviewCard.CREATOR);
            IBinder readStrongBinder = parcel.readStrongBinder();
            // A null binder leaves the callback null, and recognize receives it as it is.
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IOcrResultCallback");
                if (queryLocalInterface instanceof IOcrResultCallback) {
                    iOcrResultCallback = (IOcrResultCallback) queryLocalInterface;
                } else {
                    iOcrResultCallback = new OcrResultCallbackProxy(readStrongBinder);
                }
            }
            ParcelUtil.checkFullyRead(parcel);
            CancellationCallback recognize = recognize(previewCard, iOcrResultCallback);
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, recognize);
        } else if (code == 3) {
            reply.writeNoException();
            // Code 3 reads nothing and always replies 0 here.
            reply.writeInt(0);
        } else if (code != 4) {
            return false;
        } else {
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                if (queryLocalInterface instanceof IPrepareInferenceEngineCallback) {
                    iPrepareInferenceEngineCallback = (IPrepareInferenceEngineCallback) queryLocalInterface;
                } else {
                    iPrepareInferenceEngineCallback = new PrepareInferenceEngineCallbackProxy(readStrongBinder);
                }
            }
            ParcelUtil.checkFullyRead(parcel);
            CancellationCallback prepareEngine = prepareEngine(iPrepareInferenceEngineCallback);
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, prepareEngine);
        }
        return true;
    }
}
