package unnamed;

/**
 * A feature the engine factories can serve: its config, the request and result types it takes
 * and gives, and the factory that creates its engines.
 */
public final class FeatureEntry {
    public final EngineConfig value;
    public final FeatureRequest request;
    private final SessionFactory factory;

    public FeatureEntry(FeatureRequest request, SessionFactory factory) {
        this.value = request.engineConfig;
        this.request = request;
        this.factory = factory;
    }

    /** The engine factory for a service whose request and result types are this feature's. */
    public final SessionFactory createSession(FeatureRequest serviceRequest) {
        if (serviceRequest.requestType != request.requestType || serviceRequest.resultType != request.resultType) {
            throw new IllegalArgumentException(String.format(
                    "Feature %s takes %s and gives %s, not %s and %s", value.featureName,
                    request.requestType.getSimpleName(), request.resultType.getSimpleName(),
                    serviceRequest.requestType.getSimpleName(), serviceRequest.resultType.getSimpleName()));
        }
        return factory;
    }
}
