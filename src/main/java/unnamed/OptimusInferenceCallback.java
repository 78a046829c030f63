/*
 * Streaming callback that converts a session's Bundle results into calls on one
 * OptimusResultCallback. A final result is read from the "response" entry as an AlbumGroup and
 * passed on. Partial results are dropped. Errors are logged and mapped to an error code. Any
 * RuntimeException thrown by the listener is caught and logged under
 * OptimusInferenceService.LOGGER, so it never escapes into the session.
 */
package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.StreamingProcessingCallback;
import android.os.Bundle;

final class OptimusInferenceCallback implements StreamingProcessingCallback {
    final OptimusResultCallback listener;

    public OptimusInferenceCallback(OptimusResultCallback listener) {
        this.listener = listener;
    }

    @Override // android.app.ondeviceintelligence.StreamingProcessingCallback
    public final void onResult(Bundle resultBundle) {
        // The parcelable is read before the try block, so a failure while reading is not caught
        // here, unlike a failure inside the listener.
        AlbumGroup response = (AlbumGroup) CommonUtils.getParcelableFromBundle(
                resultBundle, "response", AlbumGroup.CREATOR);
        try {
            this.listener.onResult(response);
        } catch (RuntimeException e) {
            String message = "Failed to call onOptimusInferenceSuccess";
            LogUtil.logException(OptimusInferenceService.LOGGER.atSevere(),
                    message, '\u019d', e);
        }
    }

    @Override // android.app.ondeviceintelligence.StreamingProcessingCallback
    public final void onPartialResult(Bundle partialResponseBundle) {
        // Partial results are not forwarded.
    }

    @Override // android.app.ondeviceintelligence.StreamingProcessingCallback
    public final void onError(OnDeviceIntelligenceException exception) {
        try {
            String message = "Failed to call runCancellableInference";
            // The incoming exception is logged before the listener is notified, so the error is
            // recorded even if the listener then throws.
            OptimusInferenceService.LOGGER.atSevere().withCause(exception)
                    .atLine(411).log(message);
            // The listener receives an error code produced by InferenceInfoBuilder.toErrorCode,
            // not the exception object.
            this.listener.onError(InferenceInfoBuilder.toErrorCode(exception));
        } catch (RuntimeException e) {
            String message2 = "Failed to call onOptimusInferenceFailure";
            LogUtil.logException(OptimusInferenceService.LOGGER.atSevere(),
                    message2, '\u019c', e);
        }
    }
}
