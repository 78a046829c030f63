/*
 * Dispatches PromptService transactions to a subclass. Codes 2 and 3 both read an ImageGroup
 * followed by a result callback binder. Code 2 calls startProofreadingLegacy and writes only the
 * exception header, while code 3 calls startProofreading and also returns its
 * CancellationCallback. Code 4 replies with the constant int 1, code 5 runs
 * prepareInferenceEngine, and any other code returns false without writing a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class ProofreadingServiceStub extends RemoteStub implements PromptService {
    public ProofreadingServiceStub() {
        super("com.google.android.apps.aicore.aidl.IProofreadingService");
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // All three callback locals start null on each call, and only one branch runs, so a
        // missing binder reaches the implementation as null.
        ProofreadingResultCallback resultCallback = null;
        ProofreadingResultCallback legacyResultCallback = null;
        IPrepareInferenceEngineCallback prepareCallback = null;
        if (code == 2) {
            ImageGroup request = (ImageGroup) ParcelUtil.readParcelable(in, ImageGroup.CREATOR);
            IBinder binder = in.readStrongBinder();
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IProofreadingResultCallback");
                // A callback object from this process is used directly; a remote one is wrapped in
                // ProofreadingResultCallbackProxy.
                legacyResultCallback = localInterface instanceof ProofreadingResultCallback ? (ProofreadingResultCallback) localInterface : new ProofreadingResultCallbackProxy(binder);
            }
            ParcelUtil.enforceNoDataAvail(in);
            startProofreadingLegacy(request, legacyResultCallback);
            // Code 2 has no return value, so the reply holds only the exception header and the
            // caller must not read a binder after it.
            out.writeNoException();
            return true;
        } else if (code == 3) {
            ImageGroup request2 = (ImageGroup) ParcelUtil.readParcelable(in, ImageGroup.CREATOR);
            IBinder binder2 = in.readStrongBinder();
            if (binder2 != null) {
                IInterface localInterface2 = binder2.queryLocalInterface("com.google.android.apps.aicore.aidl.IProofreadingResultCallback");
                resultCallback = localInterface2 instanceof ProofreadingResultCallback ? (ProofreadingResultCallback) localInterface2 : new ProofreadingResultCallbackProxy(binder2);
            }
            ParcelUtil.enforceNoDataAvail(in);
            CancellationCallback  cancellationCallback2 = startProofreading(request2, resultCallback);
            out.writeNoException();
            ParcelUtil.writeStrongInterface(out, cancellationCallback2);
            return true;
        } else if (code == 4) {
            out.writeNoException();
            // The int is written without reading any input, so a caller sends an empty request for
            // code 4.
            out.writeInt(1);
            return true;
        } else if (code != 5) {
            return false;
        } else {
            IBinder binder3 = in.readStrongBinder();
            if (binder3 != null) {
                IInterface localInterface3 = binder3.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                prepareCallback = localInterface3 instanceof IPrepareInferenceEngineCallback ? (IPrepareInferenceEngineCallback) localInterface3 : new PrepareInferenceEngineCallbackProxy(binder3);
            }
            ParcelUtil.enforceNoDataAvail(in);
            CancellationCallback  cancellationCallback3 = prepareInferenceEngine(prepareCallback);
            out.writeNoException();
            ParcelUtil.writeStrongInterface(out, cancellationCallback3);
            return true;
        }
    }
}
