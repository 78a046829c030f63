package unnamed;

import com.google.android.apps.aicore.base.InferenceException;

/**
 * Collects the pieces of a streamed reply while handing each on to the caller's consumer, so a
 * failed stream can be resumed after the text already given and a finished one read whole.
 */
public final class StreamingTextCollector implements StreamingTextConsumer {
    private final StreamingTextConsumer consumer;
    private final StringBuilder text = new StringBuilder();
    private int handedOn;

    StreamingTextCollector(StreamingTextConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final synchronized void accept(String piece) throws InferenceException {
        text.append(piece);
        consumer.accept(piece);
        handedOn = text.length();
    }

    /** The text the consumer has taken so far. */
    public final synchronized String getPartialText() {
        return text.substring(0, handedOn);
    }

    public final synchronized String getText() {
        return text.toString();
    }
}
