/*
 * Receives task events over binder and passes each to a Consumer as a one-entry Bundle.
 * Transaction 2 carries an int routed to onStateChanged under the key task_state. Transaction 3
 * carries a float routed to onProgress under the key inference_progress, matching the codes the
 * proxy sends.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.function.Consumer;

public final class TaskStateChangeCallbackStub extends RemoteStub implements TaskStateChangeCallback {
    /**
     * Assigned only by the Consumer constructor; both event methods call it without a null check,
     * so that constructor must be used.
     */
    Consumer consumer;

    public TaskStateChangeCallbackStub() {
        super("com.google.android.apps.aicore.aidl.ITaskStateChangeCallback");
    }

    @Override // unnamed.RemoteStub
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 2) {
            int i3 = parcel.readInt();
            ParcelUtil.enforceNoDataAvail(parcel);
            onStateChanged(i3);
        } else {
            if (i != 3) {
                return false;
            }
            float f = parcel.readFloat();
            ParcelUtil.enforceNoDataAvail(parcel);
            onProgress(f);
        }
        return true;
    }

    @Override // unnamed.TaskStateChangeCallback
    public final void onProgress(float f) {
        Bundle bundle = new Bundle();
        bundle.putFloat("inference_progress", f);
        this.consumer.accept(bundle);
    }

    @Override // unnamed.TaskStateChangeCallback
    public final void onStateChanged(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("task_state", i);
        this.consumer.accept(bundle);
    }

    public TaskStateChangeCallbackStub(Consumer consumer) {
        this();
        this.consumer = consumer;
    }
}
