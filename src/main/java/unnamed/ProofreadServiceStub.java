/*
 * Routes incoming binder transactions for the text classification interface to abstract methods by
 * code. Code 2 reads a TextResult and a result callback for proofread, code 4 reads a prepare
 * callback for prepare, and code 3 replies with 0 without calling into the subclass. Other codes
 * return false. A callback binder from this process is used as its local object, a remote one is
 * wrapped in a proxy, and a null binder becomes a null callback.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class ProofreadServiceStub extends AbstractStub implements ProofreadService {

    public ProofreadServiceStub() {
        super("com.google.android.apps.aicore.aidl.ITextClassificationService");
    }

    @Override
    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 2) {
            if (i != 4) {
                if (i != 3) {
                    return false;
                } else {
                    parcel2.writeNoException();
                    // This reply is always the constant 0, and the interface declares no method
                    // that could supply it.
                    parcel2.writeInt(0);
                }
            } else {
                IBinder readStrongBinder = parcel.readStrongBinder();
                IPrepareInferenceEngineCallback ipprepareinferenceenginecallback = null;
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                    if (queryLocalInterface instanceof IPrepareInferenceEngineCallback) {
                        ipprepareinferenceenginecallback = (IPrepareInferenceEngineCallback) queryLocalInterface;
                    } else {
                        ipprepareinferenceenginecallback = new PrepareInferenceEngineCallbackProxy(readStrongBinder);
                    }
                }
                // This check runs after the callback is read and before prepare is invoked.
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallback = this.prepare(ipprepareinferenceenginecallback);
                parcel2.writeNoException();
                // The handle returned by prepare is sent back in the reply after the no-exception
                // marker.
                ParcelUtil.writeStrongInterface(parcel2, cancellationCallback);
            }
        } else {
            // The read order must match the sender's write order: the typed text object first,
            // then the callback binder.
            TextResult text = (TextResult) ParcelUtil.readTypedObject(parcel, TextResult.CREATOR);
            IBinder readStrongBinder2 = parcel.readStrongBinder();
            TextClassificationResultCallback textclassificationresultcallback = null;
            if (readStrongBinder2 != null) {
                IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.apps.aicore.aidl.ITextClassificationResultCallback");
                if (queryLocalInterface2 instanceof TextClassificationResultCallback) {
                    textclassificationresultcallback = (TextClassificationResultCallback) queryLocalInterface2;
                } else {
                    textclassificationresultcallback = new TextClassificationResultCallbackProxy(readStrongBinder2);
                }
            }
            // Checking for leftover data after both reads ensures nothing reaches proofread from a
            // parcel with unexpected trailing content.
            ParcelUtil.enforceNoDataAvail(parcel);
            CancellationCallback cancellationCallback = this.proofread(text, textclassificationresultcallback);
            parcel2.writeNoException();
            ParcelUtil.writeStrongInterface(parcel2, cancellationCallback);
        }
        return true;
    }
}
