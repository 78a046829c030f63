/*
 * Session for summarization. Its static factory wraps either listener, together with the request,
 * into a StreamingInferenceCallback. Type code 2 sends that callback's events through its default
 * branches and the summarization log tag.
 */
package unnamed;

import android.app.ondeviceintelligence.StreamingProcessingCallback;

public final class SummarizationInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("bvu");

    public SummarizationInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }

    public static StreamingProcessingCallback createCallback(StreamingState request, SummarizationResultCallback listener, SummarizationResultWithInfoCallback listenerWithInfo) {
        // True only when exactly one of the two listeners is null, e.g. (listener, null) but not
        // (null, null).
        Checks.requireExactlyOne((listenerWithInfo == null) ^ (listener == null));
        // The request is passed along so partial results can be forwarded to it; it must therefore
        // implement PartialResultSink.
        return new StreamingInferenceCallback(listenerWithInfo, listener, request, 2);
    }
}
