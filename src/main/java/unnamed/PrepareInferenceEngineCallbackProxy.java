/*
 * Forwards preparation outcomes across a binder using the codes that DownloadProgressBase decodes.
 * onSuccess sends code 2 with an empty parcel, and onError sends code 3 with the status as one
 * int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class PrepareInferenceEngineCallbackProxy extends RemoteProxy implements IPrepareInferenceEngineCallback {
    public PrepareInferenceEngineCallbackProxy(IBinder proxy) {
        super(proxy, "com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
    }

    @Override // unnamed.IPrepareInferenceEngineCallback
    public final void onError(int sonnyStatusEnumFieldNumber) {
        Parcel data = obtainParcel();
        data.writeInt(sonnyStatusEnumFieldNumber);
        transact(3, data);
    }

    @Override // unnamed.IPrepareInferenceEngineCallback
    public final void onSuccess() {
        transact(2, obtainParcel());
    }
}
