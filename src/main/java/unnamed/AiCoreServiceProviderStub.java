/*
 * Server side of the provider. dispatchTransaction maps code 2 to registerCallback and code 3 to
 * connect, rebuilding the callback from its binder and reading the arguments in the order
 * AiCoreServiceProviderProxy writes them. Neither case writes a reply, and any other code returns
 * false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AiCoreServiceProviderStub extends RemoteStub implements AiCoreServiceProvider {
    public AiCoreServiceProviderStub() {
        super("com.google.android.apps.aicore.aidl.IAiCoreServiceProvider");
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 2) {
            if (code != 3) {
                return false;
            }
            // The payload is read before the binder because AiCoreServiceProviderProxy.connect
            // writes it first; swapping the reads would misparse the request.
            IndexedListsPayload payload = ParcelUtil.readParcelable(data, IndexedListsPayload.CREATOR);
            IBinder binder = data.readStrongBinder();
            AiCoreServiceProviderCallback callbackProxy = null;
            if (binder == null) {
                callbackProxy = null;
            } else {
                // A callback that lives in this process is used directly. A remote one is wrapped
                // in AiCoreServiceProviderCallbackProxy so that onServiceReady and onError travel
                // back across the binder. A null binder yields a null callback.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IAiCoreServiceProviderCallback");
                if (localInterface instanceof AiCoreServiceProviderCallback) {
                    callbackProxy = (AiCoreServiceProviderCallback) localInterface;
                } else {
                    callbackProxy = new AiCoreServiceProviderCallbackProxy(binder);
                }
            }
            ParcelUtil.enforceNoDataAvail(data);
            connect(payload, callbackProxy);
        } else {
            // Code 2 carries only the callback binder, which is resolved the same way as in the
            // connect branch.
            IBinder binder = data.readStrongBinder();
            AiCoreServiceProviderCallback callbackProxy = null;
            if (binder == null) {
                callbackProxy = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IAiCoreServiceProviderCallback");
                if (localInterface instanceof AiCoreServiceProviderCallback) {
                    callbackProxy = (AiCoreServiceProviderCallback) localInterface;
                } else {
                    callbackProxy = new AiCoreServiceProviderCallbackProxy(binder);
                }
            }
            ParcelUtil.enforceNoDataAvail(data);
            registerCallback(callbackProxy);
        }
        return true;
    }
}
