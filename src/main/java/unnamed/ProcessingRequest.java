/*
 * Passes a finished result's code and info to the service's runInference, with errors reported to
 * the stored ProcessingCallback.
 */
package unnamed;

import android.app.ondeviceintelligence.ProcessingCallback;
import android.os.Bundle;

import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

/**
 * Takes a failed inference's code and info; the service reports them to callback.onError.
 */
public final class ProcessingRequest implements ResultCallback2 {
    public final AiCoreIsolatedService service;
    public final ProcessingCallback callback;
    public final Bundle requestParams;
    public final int featureId;
    public final boolean streaming;

    public ProcessingRequest(AiCoreIsolatedService service, int featureId, ProcessingCallback
            callback, Bundle requestParams, boolean isStreaming) {
        this.service = service;
        this.featureId = featureId;
        this.callback = callback;
        this.requestParams = requestParams;
        this.streaming = isStreaming;
    }

    @Override
    public final void onResult(IndexedMetadata result) {
        // Fits the callback's onError to the ErrorCallback form that runInference takes.
        ErrorCallback adapter = this.callback::onError;

        // "include_info" defaults to false when absent; requestParams must be non-null or this
        // throws NullPointerException.
        this.service.runInference(this.featureId, result.code, result.info,
                adapter, requestParams.getBoolean("include_info"), this.streaming);
    }
}
