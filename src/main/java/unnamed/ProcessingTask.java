/*
 * Holds one processing request to run later as a Runnable. Mode 0 hands every stored argument to
 * processRequest unchanged. Any other mode treats the callback as a StreamingProcessingCallback
 * and runs a streaming inference after its own checks.
 */
package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.ProcessingCallback;
import android.app.ondeviceintelligence.StreamingProcessingCallback;
import android.os.Bundle;
import android.os.CancellationSignal;

import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

public final class ProcessingTask implements Runnable {
    public final AiCoreIsolatedService service;
    public final ProcessingCallback callback;
    public final int requestType;
    public final int sessionId;
    public final Feature feature;
    public final Bundle params;
    public final CancellationSignal cancellationSignal;
    /**
     * Only 0 is singled out; every other value selects the streaming path.
     */
    private final int mode;

    public ProcessingTask(AiCoreIsolatedService aiCoreIsolatedService,
                                 ProcessingCallback callback, int requestType, int sessionId,
                                 Feature feature, Bundle params,
                                 CancellationSignal cancellationSignal, int type) {
        this.mode = type;
        this.service = aiCoreIsolatedService;
        this.callback = callback;
        this.requestType = requestType;
        this.sessionId = sessionId;
        this.feature = feature;
        this.params = params;
        this.cancellationSignal = cancellationSignal;
    }

    @Override
    public final void run() {
        if (this.mode == 0) {
            this.service.processRequest(
                    this.callback, this.requestType, this.sessionId, this.feature,
                    this.params, this.cancellationSignal);
        } else {
            // A callback that is not a StreamingProcessingCallback throws ClassCastException at
            // the first cast it reaches.
            AiCoreIsolatedService service = this.service;
            // The flag is checked when the task runs, not when it is built. If it is disabled, the
            // callback gets error code 100 and nothing runs.
            if (!service.deviceStateChecker.isFlagEnabled()) {
                ((StreamingProcessingCallback) this.callback).onError(new OnDeviceIntelligenceException(
                        100, "onDeviceIntelligence flag has been disabled."));
                return;
            }

            // Only request type 0 is handled as a streaming inference.
            if (requestType == 0) {
                // The same callback object is passed twice: once as a plain ProcessingCallback and
                // once cast to the streaming interface.
                service.runStreamingInference(sessionId,
                        feature, params, cancellationSignal, callback,
                        (StreamingProcessingCallback) this.callback);
            } else {
                ((StreamingProcessingCallback) this.callback).onError(new OnDeviceIntelligenceException(
                        3,
                        LogHelper.concat(requestType, "Unsupported request type: ")));
            }
        }
    }
}
