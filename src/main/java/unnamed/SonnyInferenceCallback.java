/*
 * Streaming callback that pairs one SonnyResultCallback with the request it serves. Final results
 * are read from the "response" entry as a ContentWrapper and handed to the listener. Partial
 * results are forwarded to the request object itself. Errors are logged and mapped to an error
 * code. RuntimeExceptions from the listener are caught and logged with
 * SonnyInferenceService.LOGGER.
 */
package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.StreamingProcessingCallback;
import android.os.Bundle;

final class SonnyInferenceCallback implements StreamingProcessingCallback {
    final SonnyResultCallback listener;
    /**
     * Kept only so partial results can be pushed back into the request while the stream runs.
     */
    final SonnyRequest request;

    public SonnyInferenceCallback(SonnyResultCallback listener, SonnyRequest request) {
        this.listener = listener;
        this.request = request;
    }

    @Override // android.app.ondeviceintelligence.StreamingProcessingCallback
    public final void onResult(Bundle resultBundle) {
        // The result is read outside the try block, so only a listener failure is caught and
        // logged.
        ContentWrapper resultContent = (ContentWrapper)
                CommonUtils.getParcelableFromBundle(resultBundle, "response",
                        ContentWrapper.CREATOR);
        try {
            this.listener.onResult(resultContent);
        } catch (RuntimeException e) {
            LogUtil.logException(SonnyInferenceService.LOGGER.atSevere(),
                    "Failed to call onSonnySuccess", '\u01ac', e);
        }
    }

    @Override // android.app.ondeviceintelligence.StreamingProcessingCallback
    public final void onPartialResult(Bundle partialResponseBundle) {
        // The cast goes through Object so that the compiler accepts it. At runtime it succeeds
        // only if the request object implements PartialResultSink; otherwise a ClassCastException
        // is thrown.
        OnDeviceSessionBase.forwardPartialResult((PartialResultSink) (Object) this.request, partialResponseBundle);
    }

    @Override // android.app.ondeviceintelligence.StreamingProcessingCallback
    public final void onError(OnDeviceIntelligenceException exception) {
        try {
            String message = "Failed to call runCancellableInference";
            // The original exception is logged first, so it is recorded even if the listener call
            // below throws.
            SonnyInferenceService.LOGGER.atSevere().withCause(exception)
                    .atLine(426).log(message);
            // The listener receives an error code from InferenceInfoBuilder.toErrorCode, not the
            // exception itself.
            this.listener.onError(InferenceInfoBuilder.toErrorCode(exception));
        } catch (RuntimeException e) {
            LogUtil.logException(SonnyInferenceService.LOGGER.atSevere(),
                    "Failed to call onSonnyFailure", '\u01ab', e);
        }
    }
}
