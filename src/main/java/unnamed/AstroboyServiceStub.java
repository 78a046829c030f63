/*
 * Server side of the Astroboy service. Code 2 runs inference on an ItemList, code 3 prepares the
 * inference engine, code 4 always replies with 0, and any other code returns false. Before each
 * call, the callback binder is resolved to a local object or wrapped in its proxy class. The
 * returned CancellationCallback is written back as a strong binder after writeNoException.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AstroboyServiceStub extends RemoteStub implements AstroboyService {
    public AstroboyServiceStub() {
        super("com.google.android.apps.aicore.aidl.IAstroboyService");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 2) {
            if (code == 3) {
                IBinder binder = data.readStrongBinder();
                IPrepareInferenceEngineCallback iPrepareInferenceEngineCallbackProxy = null;
                // A null binder leaves the callback null, and it is passed to
                // prepareInferenceEngine as null.
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                    iPrepareInferenceEngineCallbackProxy = localInterface instanceof IPrepareInferenceEngineCallback
                            ? (IPrepareInferenceEngineCallback) localInterface
                            : new PrepareInferenceEngineCallbackProxy(binder);
                }
                ParcelUtil.enforceNoDataAvail(data);
                CancellationCallback prepareInferenceEngine = prepareInferenceEngine(iPrepareInferenceEngineCallbackProxy);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, prepareInferenceEngine);
                return true;
            }
            if (code == 4) {
                // Transaction 4 always answers with 0.
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }
            return false;
        } else {
            // The ItemList is read before the callback binder, so a caller must write the two in
            // that order.
            ItemList itemList = ParcelUtil.readParcelable(data, ItemList.CREATOR);
            IBinder binder = data.readStrongBinder();
            AstroboyResultCallback astroboyResultCallbackProxy = null;
            if (binder != null) {
                // An in-process AstroboyResultCallback is used directly; any other non-null binder
                // is wrapped in AstroboyResultCallbackProxy, whose onResult and onStatus send
                // codes 2 and 3.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IAstroboyResultCallback");
                astroboyResultCallbackProxy = localInterface instanceof AstroboyResultCallback
                        ? (AstroboyResultCallback) localInterface
                        : new AstroboyResultCallbackProxy(binder);
            }
            ParcelUtil.enforceNoDataAvail(data);
            CancellationCallback runInference = runInference(itemList, astroboyResultCallbackProxy);
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, runInference);
            return true;
        }
    }
}
