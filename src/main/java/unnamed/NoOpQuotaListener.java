/*
 * Metrics reporter whose event, slice, count, latency, bytes, amount, flag and statistics hooks
 * and reset all have empty bodies, so it can stand wherever an InferenceMetricsReporter is
 * required while recording nothing.
 */
package unnamed;

public final class NoOpQuotaListener implements InferenceMetricsReporter {
    @Override
    public final AccountSettings getMetricsRecorder() {
        throw null;
    }

    @Override
    public final void onEventStart(EventTypePair eventTypePair) {
    }

    @Override
    public final void onEventEnd(EventTypePair eventTypePair) {
    }

    /**
     * None of these hooks reads its arguments, so null metrics or values are accepted and dropped
     * without any effect.
     */
    @Override
    public final void recordCount(InferenceMetric eventType, Number inferenceMetric) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onEvent(InferenceEventType inferenceEventType) {
    }

    @Override
    public final void recordSliceStart(EventTypePair eventTypePair) {
    }

    @Override
    public final void recordSliceEnd(EventTypePair eventTypePair) {
    }

    @Override
    public final void recordLatency(InferenceMetric eventType, Number inferenceMetric) {
    }

    @Override
    public final void recordBytes(InferenceMetric eventType, byte[] inferenceMetric) {
    }

    @Override
    public final void recordAmount(InferenceMetric eventType, Number inferenceMetric) {
    }

    @Override
    public final void recordFlag(InferenceMetric eventType, boolean inferenceMetric) {
    }

    @Override
    public final void recordStatistics(InferenceStats inferenceStats) {
    }
}
