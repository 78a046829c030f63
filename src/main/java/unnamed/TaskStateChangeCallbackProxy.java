/*
 * Relays task events to a remote callback, each in a fresh data parcel. onStateChanged writes its
 * int under transaction 2, and onProgress writes its float under transaction 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class TaskStateChangeCallbackProxy extends RemoteProxy implements TaskStateChangeCallback {
    public TaskStateChangeCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ITaskStateChangeCallback");
    }

    @Override // unnamed.TaskStateChangeCallback
    public final void onProgress(float f) {
        Parcel parcelA = obtainData();
        parcelA.writeFloat(f);
        transactWithoutReply(3, parcelA);
    }

    @Override // unnamed.TaskStateChangeCallback
    public final void onStateChanged(int i) {
        Parcel parcelA = obtainData();
        parcelA.writeInt(i);
        transactWithoutReply(2, parcelA);
    }
}
