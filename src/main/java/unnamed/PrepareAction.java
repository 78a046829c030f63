/*
 * Refuses the request with InferenceException code 9 when the coordinator does not allow the
 * feature, and otherwise returns the coordinator's result of running it with the engine factory
 * and metrics.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;

/** Loads the feature's engine ahead of its first request. */
public final class PrepareAction implements InferenceCallable {
    private final InferenceCoordinator coordinator;
    private final QuotaTarget feature;
    private final FeatureRequest request;
    private final SessionFactory engineFactory;
    private final InferenceMetricsReporter metrics;

    public PrepareAction(InferenceCoordinator coordinator, QuotaTarget feature, FeatureRequest request,
            SessionFactory engineFactory, InferenceMetricsReporter metrics) {
        this.coordinator = coordinator;
        this.feature = feature;
        this.request = request;
        this.engineFactory = engineFactory;
        this.metrics = metrics;
    }

    @Override
    public final Object call() throws InferenceException {
        // The check comes first, so no engine work starts for a feature the coordinator refuses.
        if (!coordinator.isRequestAllowedUnflagged(feature)) {
            throw new InferenceException(9);
        }
        return coordinator.runInference(request, engineFactory, metrics);
    }
}
