/*
 * Session for suggested-text requests; its static factory turns whichever of two listener kinds
 * the caller supplies into one streaming callback for the inherited request methods.
 */
package unnamed;

import android.app.ondeviceintelligence.StreamingProcessingCallback;

public class BatchInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("bvs");

    public BatchInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }

    public static StreamingProcessingCallback createCallback(SuggestedTextResultCallback listener, SuggestedTextResultWithInfoCallback listenerWithInfo) {
        // The XOR is true only when exactly one listener is null: (listener, null) gives true,
        // while (null, null) or two listeners give false.
        Checks.requireExactlyOne((listenerWithInfo == null) ^ (listener == null));
        // The with-info listener goes first and type code 5 selects the InferenceCallback branch.
        return new InferenceCallback(listenerWithInfo, listener, 5, null);
    }
}
