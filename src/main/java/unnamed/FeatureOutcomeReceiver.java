/*
 * Receives the outcome of a platform feature query and forwards it to callback. Mode 0 handles a
 * single FeatureDetails answer from getFeatureDetails; any other mode handles the List returned by
 * listFeatures. Results go to callback.c. Failures are logged under the matching operation name
 * and then passed to callback.d.
 */
package unnamed;

import android.app.ondeviceintelligence.FeatureDetails;
import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.os.OutcomeReceiver;

import java.util.List;

final class FeatureOutcomeReceiver implements OutcomeReceiver {
    final od callback;
    private final int mode;

    public FeatureOutcomeReceiver(od completer, int i) {
        this.mode = i;
        this.callback = completer;
    }

    @Override // android.os.OutcomeReceiver
    public final void onResult(Object result) {
        if (this.mode != 0) {
            this.callback.c((List) result);
        } else {
            this.callback.c((FeatureDetails) result);
        }
    }

    @Override // android.os.OutcomeReceiver
    public final void onError(Throwable th) {
        if (this.mode != 0) {
            // The Throwable is cast to OnDeviceIntelligenceException, so any other error type
            // throws ClassCastException before anything is logged.
            OnDeviceIntelligenceException featureStateException = (OnDeviceIntelligenceException) th;
            LogHelper.logWithCause(OnDeviceFeatureService.LOGGER.g(), "Failed to complete listFeatures", '\u0171', featureStateException);
            od resultCallback = this.callback;
            resultCallback.d(featureStateException);
        } else {
            OnDeviceIntelligenceException featureStateException2 = (OnDeviceIntelligenceException) th;
            LogHelper.logWithCause(OnDeviceFeatureService.LOGGER.g(), "Failed to complete getFeatureDetails", '\u0172', featureStateException2);
            od resultCallback2 = this.callback;
            resultCallback2.d(featureStateException2);
        }
    }
}
