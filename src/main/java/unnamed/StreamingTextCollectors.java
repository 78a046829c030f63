package unnamed;

/** Creates the collector of one streamed reply. */
public final class StreamingTextCollectors {
    private StreamingTextCollectors() {
    }

    /**
     * The safety provider, inference state and metrics of the request are taken as the callers
     * hand them; the collector itself needs only the consumer.
     */
    public static StreamingTextCollector create(
            SafetyProvider safety,
            StreamingTextConsumer consumer,
            CompletionState state,
            InferenceMetricsReporter metrics) {
        return new StreamingTextCollector(consumer);
    }
}
