/*
 * Session for smart-reply requests. Its static factory turns either a plain or a with-info
 * listener into an InferenceCallback that the adapter passes to the inherited streaming method.
 */
package unnamed;

import android.app.ondeviceintelligence.StreamingProcessingCallback;

public final class StreamingInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("bvn");

    public StreamingInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }

    public static StreamingProcessingCallback createCallback(SmartReplyResultCallback listener, SmartReplyResultWithInfoCallback listenerWithInfo) {
        // True only when exactly one listener is null, so (null, null) and two non-null listeners
        // both fail the check.
        Checks.requireExactlyOne((listenerWithInfo == null) ^ (listener == null));
        // Type code 4, with-info listener first, plain listener second and a null fourth argument.
        return new InferenceCallback(listenerWithInfo, listener, 4, null);
    }
}
