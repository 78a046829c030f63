package unnamed;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

/**
 * Takes the pieces the native engine streams: each goes to the consumer, the progress to the
 * request's task callback when there is one, and the answer is the inference's status code, so a
 * finished or cancelled inference stops the stream.
 */
public final class StreamingConsumerAdapter implements StatefulSessionWrapper.ControllingStreamingConsumer {
    private final AppHolder params;
    private final StreamingTextConsumer consumer;
    private final CompletionState state;

    public StreamingConsumerAdapter(AppHolder params, StreamingTextConsumer consumer, CompletionState state) {
        this.params = params;
        this.consumer = consumer;
        this.state = state;
    }

    @Override
    public final int accept(String text, float progress) throws InferenceException {
        consumer.accept(text);
        if (params != null) {
            ((TaskStateChangeCallback) params.value).onProgress(progress);
        }
        return StatefulSessionWrapper.toStatusCode(state);
    }
}
