package unnamed;

/** Starts the request's safety check, the first step of an inference. */
public final class InferenceStep implements AsyncCallable {
    private final InferenceMetricsReporter metrics;
    private final RoleHandler roleHandler;
    private final EntryProvider input;

    /** The step number is the place of this step in the inference; only the first is built. */
    public InferenceStep(InferenceMetricsReporter metrics, RoleHandler roleHandler, EntryProvider input, int step) {
        this.metrics = metrics;
        this.roleHandler = roleHandler;
        this.input = input;
    }

    @Override
    public final ListenableFuture call() {
        // onEventEnd opens the span; the step after the check closes it.
        metrics.onEventEnd(InferenceMetricsReporter.REQUEST_SAFETY_CHECK);
        return roleHandler.prepare(input);
    }
}
