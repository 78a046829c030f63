/*
 * Declares how inference events and metrics are reported, plus six shared EventTypePair constants
 * naming the tracked spans. Spans go through the start, end and slice methods as pairs, single
 * events by type, and measured values per InferenceMetric as counts, latencies, bytes, amounts and
 * flags, alongside whole InferenceStats, a reset and access to the metrics recorder.
 */
package unnamed;

public interface InferenceMetricsReporter {
    public static final EventTypePair INFERENCE = new EventTypePair(InferenceEventType.INFERENCE_STARTED, InferenceEventType.INFERENCE_COMPLETED);
    public static final EventTypePair RESPONSE_SAFETY_CHECK = new EventTypePair(InferenceEventType.RESPONSE_SAFETY_CHECK_STARTED, InferenceEventType.RESPONSE_SAFETY_CHECK_COMPLETED);
    public static final EventTypePair LOAD_INFERENCE_ENGINE = new EventTypePair(InferenceEventType.LOAD_INFERENCE_ENGINE_STARTED, InferenceEventType.LOAD_INFERENCE_ENGINE_COMPLETED);
    public static final EventTypePair REQUEST_SAFETY_CHECK = new EventTypePair(InferenceEventType.REQUEST_SAFETY_CHECK_STARTED, InferenceEventType.REQUEST_SAFETY_CHECK_COMPLETED);
    /**
     * The two suspension pairs open on a suspend event and close on the matching resume;
     * AsyncTraceTracker has no name for them, so tracing skips them.
     */
    public static final EventTypePair STATELESS_SUSPENSION = new EventTypePair(InferenceEventType.INFERENCE_SUSPENDED_STATELESS, InferenceEventType.INFERENCE_RESUMED_STATELESS);
    public static final EventTypePair STATEFUL_SUSPENSION = new EventTypePair(InferenceEventType.INFERENCE_SUSPENDED_STATEFUL, InferenceEventType.INFERENCE_RESUMED_STATEFUL);

    void onEventStart(EventTypePair eventPair);

    void onEventEnd(EventTypePair eventPair);

    void onEvent(InferenceEventType eventType);

    void recordSliceStart(EventTypePair eventPair);

    void recordSliceEnd(EventTypePair eventPair);

    void recordCount(InferenceMetric metric, Number value);

    void recordLatency(InferenceMetric metric, Number value);

    void recordBytes(InferenceMetric metric, byte[] value);

    void recordAmount(InferenceMetric metric, Number value);

    void recordFlag(InferenceMetric metric, boolean value);

    void recordStatistics(InferenceStats stats);

    void reset();

    AccountSettings getMetricsRecorder();
}
