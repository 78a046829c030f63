package unnamed;

/**
 * Opens the session of one queued request when the scheduler runs it: the coordinator hands out
 * the feature's engine (loading it through the feature's engine factory when needed), and the
 * engine opens the session for the request's input.
 */
public final class InferenceSessionFactory {
    private final InferenceCoordinator coordinator;
    private final FeatureRequest request;
    private final SessionFactory engineFactory;
    private final RoleHandler roleHandler;
    private final CompletionState state;
    private final InferenceMetricsReporter metrics;

    public InferenceSessionFactory(
            InferenceCoordinator coordinator,
            FeatureRequest request,
            SessionFactory engineFactory,
            RoleHandler roleHandler,
            CompletionState state,
            InferenceMetricsReporter metrics) {
        this.coordinator = coordinator;
        this.request = request;
        this.engineFactory = engineFactory;
        this.roleHandler = roleHandler;
        this.state = state;
        this.metrics = metrics;
    }

    public final InferenceSession createSession(EntryProvider input) {
        Engine engine = coordinator.runInference(request, engineFactory, metrics);
        ExecutionMode2 mode = request.engineConfig.executionMode;
        return engine.createSession(input, roleHandler, state, metrics,
                mode == null ? ExecutionMode2.DEFAULT_INSTANCE : mode);
    }
}
