package unnamed;

import android.app.ondeviceintelligence.StreamingProcessingCallback;

public final class MagicRewriteInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("buz");

    public MagicRewriteInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }

    public static StreamingProcessingCallback createCallback(ChatSession request, IMagicRewriteResultCallback listener, IMagicRewriteResultWithInfoCallback listenerWithInfo) {
        // Passes only when exactly one listener is non-null.
        Checks.requireExactlyOne((listenerWithInfo == null) ^ (listener == null));
        // Type 0 selects the magic rewrite branch of StreamingInferenceCallback.
        return new StreamingInferenceCallback(listenerWithInfo, listener, request, 0);
    }
}
