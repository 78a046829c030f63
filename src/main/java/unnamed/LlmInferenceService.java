package unnamed;

import android.app.ondeviceintelligence.StreamingProcessingCallback;

public final class LlmInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("buw");

    public LlmInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }

    public static StreamingProcessingCallback createCallback(ChatConstants request, ILLMResultCallback listener, ILLMResultWithInfoCallback listenerWithInfo) {
        // True only when exactly one listener is set; both null or both set fails the check.
        Checks.requireExactlyOne((listenerWithInfo == null) ^ (listener == null));
        // Type 1 routes results to the LLM branch; the with-info listener goes first.
        return new StreamingInferenceCallback(listenerWithInfo, listener, request, 1);
    }
}
