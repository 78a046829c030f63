/*
 * Dispatches incoming binder transactions for the embedding interface by code. Code 2 reads
 * entries and an embedding result callback for embed, code 3 replies with the constant 1, code 4
 * reads a prepare callback for prepare, and code 5 reads entries, a boolean and a tokenization
 * callback for rewrite. Any other code returns false. Each callback binder resolves to an object
 * in this process when its local interface matches; otherwise it is wrapped in the matching proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RewriteServiceStub extends AbstractStub implements RewriteService {

    public RewriteServiceStub() {
        super("com.google.android.apps.aicore.aidl.ITextEmbeddingService");
    }

    @Override
    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        return false;
                    }
                    ParcelableEntries entries = (ParcelableEntries) ParcelUtil.readTypedObject(parcel, ParcelableEntries.CREATOR);
                    // The flag sits between the entries and the callback binder in the parcel, so
                    // it must be read at exactly this point in the sequence.
                    boolean flag = ParcelUtil.readBoolean(parcel);
                    IBinder readStrongBinder = parcel.readStrongBinder();
                    TokenizationCallback ipprepareinferenceenginecallback = null;
                    // When the sender passes a null binder, rewrite receives a null tokenization
                    // callback.
                    if (readStrongBinder != null) {
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ITokenizationCallback");
                        if (queryLocalInterface instanceof TokenizationCallback) {
                            ipprepareinferenceenginecallback = (TokenizationCallback) queryLocalInterface;
                        } else {
                            ipprepareinferenceenginecallback = new TokenizationCallbackProxy(readStrongBinder);
                        }
                    }
                    // This check runs after all three reads and before rewrite is called.
                    ParcelUtil.enforceNoDataAvail(parcel);
                    CancellationCallback cancellationCallback = this.rewrite(entries, flag, ipprepareinferenceenginecallback);
                    parcel2.writeNoException();
                    // The handle returned by rewrite goes back in the reply, following the
                    // no-exception marker.
                    ParcelUtil.writeStrongInterface(parcel2, cancellationCallback);
                } else {
                    // Code 4 carries only the prepare callback binder, with no other arguments
                    // before it.
                    IBinder readStrongBinder2 = parcel.readStrongBinder();
                    IPrepareInferenceEngineCallback ipprepareinferenceenginecallback2 = null;
                    if (readStrongBinder2 != null) {
                        IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                        if (queryLocalInterface2 instanceof IPrepareInferenceEngineCallback) {
                            ipprepareinferenceenginecallback2 = (IPrepareInferenceEngineCallback) queryLocalInterface2;
                        } else {
                            ipprepareinferenceenginecallback2 = new PrepareInferenceEngineCallbackProxy(readStrongBinder2);
                        }
                    }
                    // The check follows the single binder read, so any extra data is examined
                    // before prepare is invoked.
                    ParcelUtil.enforceNoDataAvail(parcel);
                    CancellationCallback cancellationCallback2 = this.prepare(ipprepareinferenceenginecallback2);
                    parcel2.writeNoException();
                    ParcelUtil.writeStrongInterface(parcel2, cancellationCallback2);
                }
            } else {
                parcel2.writeNoException();
                // The reply is the fixed value 1, written without any call into the
                // implementation.
                parcel2.writeInt(1);
            }
        } else {
            // This uses the same layout as code 5 without the flag: the typed entries first, then
            // the callback binder.
            ParcelableEntries entries2 = (ParcelableEntries) ParcelUtil.readTypedObject(parcel, ParcelableEntries.CREATOR);
            IBinder readStrongBinder3 = parcel.readStrongBinder();
            TextEmbeddingResultCallback textembeddingresultcallback = null;
            if (readStrongBinder3 != null) {
                IInterface queryLocalInterface3 = readStrongBinder3.queryLocalInterface("com.google.android.apps.aicore.aidl.ITextEmbeddingResultCallback");
                if (queryLocalInterface3 instanceof TextEmbeddingResultCallback) {
                    textembeddingresultcallback = (TextEmbeddingResultCallback) queryLocalInterface3;
                } else {
                    textembeddingresultcallback = new TextEmbeddingResultCallbackProxy(readStrongBinder3);
                }
            }
            // The check comes after both reads, and embed receives the entries only once the
            // parcel has been fully consumed.
            ParcelUtil.enforceNoDataAvail(parcel);
            CancellationCallback cancellationCallback3 = this.embed(entries2, textembeddingresultcallback);
            parcel2.writeNoException();
            ParcelUtil.writeStrongInterface(parcel2, cancellationCallback3);
        }
        return true;
    }
}
