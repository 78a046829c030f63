package unnamed;

import com.google.android.apps.aicore.base.InferenceException;

/**
 * Runs a hint (kind 0) or a token count (kind 1) on the feature's engine when the scheduler gets
 * to it.
 */
public final class SubmitAction implements InferenceCallable {
    private final InferenceCoordinator coordinator;
    private final QuotaTarget feature;
    private final FeatureRequest request;
    private final SessionFactory engineFactory;
    private final InferenceMetricsReporter metrics;
    private final Object input;
    private final int kind;

    public SubmitAction(InferenceCoordinator coordinator, QuotaTarget feature, FeatureRequest request,
            SessionFactory engineFactory, InferenceMetricsReporter metrics, Object input, int kind) {
        this.coordinator = coordinator;
        this.feature = feature;
        this.request = request;
        this.engineFactory = engineFactory;
        this.metrics = metrics;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final Object call() throws InferenceException {
        // As in InferenceAction, the quota is checked when the action runs.
        if (!coordinator.isRequestAllowedUnflagged(feature)) {
            throw new InferenceException(9);
        }
        Engine engine = coordinator.runInference(request, engineFactory, metrics);
        if (kind == 0) {
            engine.applyHint((NumberPayload) input);
            return null;
        }
        return engine.lookupOptional((String) input);
    }
}
