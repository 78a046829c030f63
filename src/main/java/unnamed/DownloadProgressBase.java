/*
 * Decodes the calls that PrepareInferenceEngineCallbackProxy sends. Code 2 carries no payload and
 * runs onSuccess, code 3 carries one int status that is read before onError runs, and any other
 * code returns false. Subclasses implement both callbacks.
 */
package unnamed;

import android.os.Parcel;

public abstract class DownloadProgressBase extends RemoteStub implements IPrepareInferenceEngineCallback {
    public DownloadProgressBase() {
        super("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 2) {
            onSuccess();
            return true;
        } else if (code != 3) {
            return false;
        } else {
            int status = in.readInt();
            ParcelUtil.enforceNoDataAvail(in);
            onError(status);
            return true;
        }
    }
}
