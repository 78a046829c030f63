package unnamed;

/** A feature's config with the request and result types of the service that asks for it. */
public final class FeatureRequest {
    public final EngineConfig engineConfig;
    public final Class requestType;
    public final Class resultType;

    private FeatureRequest(EngineConfig engineConfig, Class requestType, Class resultType) {
        this.engineConfig = engineConfig;
        this.requestType = requestType;
        this.resultType = resultType;
    }

    public static FeatureRequest of(EngineConfig engineConfig, Class requestType, Class resultType) {
        return new FeatureRequest(engineConfig, requestType, resultType);
    }

    public final EngineConfig getEngineConfig() {
        return engineConfig;
    }
}
