/*
 * Dispatches incoming OptimusService transactions to the abstract methods a subclass implements.
 * Code 2 reads a LinkPreview and a result callback and calls startOptimus. Code 4 reads a prepare
 * callback and calls prepareInferenceEngine. Both write the returned CancellationCallback back as
 * a binder. Code 3 reads nothing and replies with the constant int 0.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OptimusServiceStub extends RemoteStub implements OptimusService {
    public OptimusServiceStub() {
        super("com.google.android.apps.aicore.aidl.IOptimusService");
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // Starts null, so a null binder from the caller reaches startOptimus as a null callback.
        OptimusResultCallback resultCallback = null;
        if (code == 2) {
            LinkPreview linkPreview = (LinkPreview) ParcelUtil.readParcelable(in, LinkPreview.CREATOR);
            IBinder binder = in.readStrongBinder();
            if (binder != null) {
                // queryLocalInterface returns the object itself when the callback lives in this
                // process under that descriptor; otherwise the binder is wrapped in a proxy that
                // forwards each call across processes.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IOptimusResultCallback");
                resultCallback = localInterface instanceof OptimusResultCallback ? (OptimusResultCallback) localInterface : new OptimusResultCallbackProxy(binder);
            }
            ParcelUtil.enforceNoDataAvail(in);
            CancellationCallback  cancellationCallback = startOptimus(linkPreview, resultCallback);
            // The exception header must come before the result so that the caller can read the
            // reply in the usual order.
            out.writeNoException();
            ParcelUtil.writeStrongInterface(out, cancellationCallback);
            return true;
        } else if (code == 3) {
            out.writeNoException();
            out.writeInt(0);
            return true;
        } else if (code == 4) {
            IBinder binder2 = in.readStrongBinder();
            IPrepareInferenceEngineCallback prepareCallback = null;
            if (binder2 != null) {
                IInterface localInterface = binder2.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                prepareCallback = localInterface instanceof IPrepareInferenceEngineCallback ? (IPrepareInferenceEngineCallback) localInterface : new PrepareInferenceEngineCallbackProxy(binder2);
            }
            ParcelUtil.enforceNoDataAvail(in);
            CancellationCallback  cancellationCallback2 = prepareInferenceEngine(prepareCallback);
            out.writeNoException();
            ParcelUtil.writeStrongInterface(out, cancellationCallback2);
            return true;
        } else {
            return false;
        }
    }
}
