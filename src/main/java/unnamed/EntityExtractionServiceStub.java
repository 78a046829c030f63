/*
 * Receives incoming binder transactions for the image-generation interface and routes each one, by
 * code, to an abstract method that a subclass implements. Code 2 reads a masked image part and a
 * result callback for generateImage, code 3 replies with getMaxSize, and code 4 reads a prepare
 * callback for prepare. Any other code returns false without writing a reply. Every handled branch
 * writes the no-exception marker before its payload.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class EntityExtractionServiceStub extends AbstractStub implements EntityExtractionService {

    public EntityExtractionServiceStub() {
        super("com.google.android.apps.aicore.aidl.ITextToImageService");
    }

    @Override
    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 2) {
            if (i != 4) {
                if (i != 3) {
                    return false;
                } else {
                    // The size is computed before the no-exception marker is written, so if
                    // getMaxSize throws, the reply holds no marker from this method.
                    int i3 = this.getMaxSize();
                    parcel2.writeNoException();
                    parcel2.writeInt(i3);
                }
            } else {
                IBinder readStrongBinder = parcel.readStrongBinder();
                // A null binder from the sender leaves this null, and prepare then receives a null
                // callback.
                IPrepareInferenceEngineCallback prepareinferenceenginecallback = null;
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                    // A binder living in this process hands back its own object through its local
                    // interface. A remote one matches nothing here and is wrapped in a proxy that
                    // sends calls across processes.
                    if (queryLocalInterface instanceof IPrepareInferenceEngineCallback) {
                        prepareinferenceenginecallback = (IPrepareInferenceEngineCallback) queryLocalInterface;
                    } else {
                        prepareinferenceenginecallback = new PrepareInferenceEngineCallbackProxy(readStrongBinder);
                    }
                }
                // This check runs only after every argument has been read, and before the
                // implementation runs.
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallback = this.prepare(prepareinferenceenginecallback);
                parcel2.writeNoException();
                // The handle returned by prepare goes back to the caller in the reply as a binder
                // interface.
                ParcelUtil.writeStrongInterface(parcel2, cancellationCallback);
            }
        } else {
            // Arguments must be read in the order the sender wrote them: the typed image part
            // first, then the callback binder.
            MaskedImagePart maskedimagepart = (MaskedImagePart) ParcelUtil.readTypedObject(parcel, MaskedImagePart.CREATOR);
            IBinder readStrongBinder2 = parcel.readStrongBinder();
            TextToImageResultCallback texttoimageresultcallback = null;
            if (readStrongBinder2 != null) {
                IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.apps.aicore.aidl.ITextToImageResultCallback");
                if (queryLocalInterface2 instanceof TextToImageResultCallback) {
                    texttoimageresultcallback = (TextToImageResultCallback) queryLocalInterface2;
                } else {
                    texttoimageresultcallback = new TextToImageResultCallbackProxy(readStrongBinder2);
                }
            }
            // As in the prepare branch, the leftover-data check comes after both reads and before
            // generateImage is called.
            ParcelUtil.enforceNoDataAvail(parcel);
            CancellationCallback cancellationCallback = this.generateImage(maskedimagepart, texttoimageresultcallback);
            parcel2.writeNoException();
            ParcelUtil.writeStrongInterface(parcel2, cancellationCallback);
        }
        return true;
    }

}
