/*
 * Receiving side of ImageDescriptionService: handleTransaction decodes each transaction by its
 * code, calls the subclass's method, and writes the resulting CancellationCallback into the reply
 * as a binder. Code 2 is describeImage, code 3 is prepareInferenceEngine, code 5 is
 * describeImageWithInfo, and code 4 takes no arguments. For each callback binder,
 * queryLocalInterface returns a same-process object directly, and a remote binder is wrapped in
 * the matching proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class ImageDescriptionServiceStub extends AbstractStub implements ImageDescriptionService {

    public ImageDescriptionServiceStub() {
        super("com.google.android.apps.aicore.aidl.IImageDescriptionService");
    }

    @Override
    protected final boolean handleTransaction(int i, Parcel parcel, Parcel reply, int flags) {
        ImageDescriptionResultWithInfoCallback imageDescriptionResultWithInfoCallback;
        IInterface queryLocalInterface;
        if (i == 2) {
            ImageDescriptionResultCallback imageDescriptionResultCallback;
            // Codes 2 and 5 both read a MediaCollection and then a binder; only the callback type
            // differs.
            MediaCollection mediaCollection = (MediaCollection) ParcelUtil.readTypedObject(parcel, MediaCollection.CREATOR);
            IBinder readStrongBinder = parcel.readStrongBinder();
            // A null binder reaches describeImage as a null callback.
            if (readStrongBinder == null) {
                imageDescriptionResultCallback = null;
            } else {
                queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IImageDescriptionResultCallback");
                if (queryLocalInterface instanceof ImageDescriptionResultCallback) {
                    imageDescriptionResultCallback = (ImageDescriptionResultCallback) queryLocalInterface;
                } else {
                    imageDescriptionResultCallback = new ImageDescriptionResultCallbackProxy(readStrongBinder);
                }
            }
            // Runs after every argument has been read and before the service method is called.
            ParcelUtil.enforceNoDataAvail(parcel);
            CancellationCallback describeImage = describeImage(mediaCollection, imageDescriptionResultCallback);
            reply.writeNoException();

            // The caller receives the CancellationCallback as a binder and can invoke onCancel on
            // it afterwards.
            ParcelUtil.writeStrongInterface(reply, describeImage);
        } else if (i != 3) {
            if (i == 4) {
                reply.writeNoException();
                // Code 4 answers with the fixed int 1, whereas the Baymax and Cortana stubs answer
                // their no-argument code with 0.
                reply.writeInt(1);
            } else if (i != 5) {
                // Any code other than 2 to 5 returns false and is not handled here.
                return false;
            } else {
                MediaCollection mediaCollection = (MediaCollection) ParcelUtil.readTypedObject(parcel, MediaCollection.CREATOR);
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    imageDescriptionResultWithInfoCallback = null;
                } else {
                    // The with-info descriptor is used here, so a remote binder is wrapped in an
                    // ImageDescriptionResultWithInfoCallbackProxy.
                    queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IImageDescriptionResultWithInfoCallback");
                    if (queryLocalInterface instanceof ImageDescriptionResultWithInfoCallback) {
                        imageDescriptionResultWithInfoCallback = (ImageDescriptionResultWithInfoCallback) queryLocalInterface;
                    } else {
                        imageDescriptionResultWithInfoCallback = new ImageDescriptionResultWithInfoCallbackProxy(readStrongBinder);
                    }
                }
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback describeImageWithInfo = describeImageWithInfo(mediaCollection, imageDescriptionResultWithInfoCallback);
                reply.writeNoException();

                ParcelUtil.writeStrongInterface(reply, describeImageWithInfo);
            }
        } else {
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder == null) {
                queryLocalInterface = null;
            } else {
                // Code 3 reads only the prepare callback binder, with no payload before it.
                queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                if (queryLocalInterface instanceof IPrepareInferenceEngineCallback) {
                    queryLocalInterface = (IPrepareInferenceEngineCallback) queryLocalInterface;
                } else {
                    queryLocalInterface = new PrepareInferenceEngineCallbackProxy(readStrongBinder);
                }
            }
            ParcelUtil.enforceNoDataAvail(parcel);
            // A null binder arrives here as a null prepare callback.
            CancellationCallback prepareInferenceEngine = prepareInferenceEngine((IPrepareInferenceEngineCallback) queryLocalInterface);
            reply.writeNoException();

            ParcelUtil.writeStrongInterface(reply, prepareInferenceEngine);
        }
        return true;
    }
}
