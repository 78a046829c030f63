/*
 * Reports the end of a download to a ProcessingCallback: success gives an empty Bundle result, and
 * failure goes through the service's dispatchError.
 */
package unnamed;

import android.app.ondeviceintelligence.ProcessingCallback;
import android.os.Bundle;

import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

public final class DownloadProgressListener2 extends DownloadProgressBase {
    final ProcessingCallback callback;
    final int featureId;
    final AiCoreIsolatedService service;

    public DownloadProgressListener2(AiCoreIsolatedService service, ProcessingCallback
            callback, int featureId) {
        this.callback = callback;
        this.featureId = featureId;
        this.service = service;
    }

    @Override
    public final void onSuccess() {
        this.callback.onResult(Bundle.EMPTY);
    }

    @Override
    public final void onError(int bytesDownloaded) {
        // Type 2 makes the ErrorForwarder pass the resulting exception to the ProcessingCallback's
        // onError; the feature id and the int code go to dispatchError with it.
        this.service.dispatchError(this.featureId, bytesDownloaded,
                new ErrorForwarder(this.callback, 2));
    }
}
