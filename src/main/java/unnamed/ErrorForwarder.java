/*
 * Sends an exception to one of two callback kinds, chosen by the type code fixed at construction.
 */
package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.ProcessingCallback;
import android.os.OutcomeReceiver;

public final class ErrorForwarder implements ErrorCallback {
    public final Object target;
    private final int type;

    public ErrorForwarder(Object callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final void onError2(OnDeviceIntelligenceException error) {
        // Types 1, 2 and 3 treat target as a ProcessingCallback; 0 and any other value treat it as
        // an OutcomeReceiver, so type 4 reaches an OutcomeReceiver. A target of the wrong kind
        // throws ClassCastException here.
        switch (this.type) {
            case 0:
                ((OutcomeReceiver) this.target).onError(error);
                return;
            case 1:
                ((ProcessingCallback) this.target).onError(error);
                return;
            case 2:
                ((ProcessingCallback) this.target).onError(error);
                return;
            case 3:
                ((ProcessingCallback) this.target).onError(error);
                return;
            default:
                ((OutcomeReceiver) this.target).onError(error);
                return;
        }
    }
}
