/*
 * Receives the two callback transactions and calls onServiceReady for code 2 and onError for code
 * 3 on a subclass. Any other code returns false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AiCoreServiceProviderCallbackStub extends RemoteStub implements AiCoreServiceProviderCallback {

    public AiCoreServiceProviderCallbackStub() {
        super("com.google.android.apps.aicore.aidl.IAiCoreServiceProviderCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 2) {
            if (code != 3) {
                return false;
            }
            // The error int is read before the string, as
            // AiCoreServiceProviderCallbackProxy.onError writes them.
            int errorCode = data.readInt();
            String errorString = data.readString();
            ParcelUtil.enforceNoDataAvail(data);
            onError(errorCode, errorString);
        } else {
            // The binder is turned into an AICoreService. An in-process service object is used
            // directly; otherwise a new AICoreServiceProxy is created so the receiver can make
            // calls across the binder. A null binder is delivered as null.
            IBinder binder = data.readStrongBinder();
            AICoreService aiCoreServiceProxy;
            if (binder == null) {
                aiCoreServiceProxy = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IAICoreService");
                aiCoreServiceProxy = localInterface instanceof AICoreService
                        ? (AICoreService) localInterface
                        : new AICoreServiceProxy(binder);
            }
            ParcelUtil.enforceNoDataAvail(data);
            onServiceReady(aiCoreServiceProxy);
        }
        // Neither branch writes to reply, because the proxy sends both codes one-way and reads no
        // answer.
        return true;
    }
}
