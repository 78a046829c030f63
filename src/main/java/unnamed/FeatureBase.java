package unnamed;

/** A feature's configuration message, as FeatureMapper names its model; EngineConfig is one. */
public interface FeatureBase {
}
