/*
 * Turns a dismissal into an empty successful result, and a selected hint id into an error sent
 * through the service's dispatchError.
 */
package unnamed;

import android.app.ondeviceintelligence.ProcessingCallback;
import android.os.Bundle;

import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

public final class ModelDownloadListener extends HintCallbackStub {
    final ProcessingCallback callback;
    final int featureId;
    final AiCoreIsolatedService service;

    public ModelDownloadListener(AiCoreIsolatedService service, ProcessingCallback
            callback, int featureId) {
        this.callback = callback;
        this.featureId = featureId;
        this.service = service;
    }

    @Override
    public final void onDismissed() {
        this.callback.onResult(Bundle.EMPTY);
    }

    @Override
    public final void onHintSelected(int hintId) {
        // Type 3 makes the ErrorForwarder hand the built exception to the ProcessingCallback's
        // onError.
        this.service.dispatchError(this.featureId, hintId,
                new ErrorForwarder(this.callback, 3));
    }
}
