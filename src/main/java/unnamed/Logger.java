package unnamed;

/** A LogTag seen through the names some callers use. */
public interface Logger {
    static Logger forTag(String name) {
        return LogTag.forTag(name);
    }

    FeatureLog atInfo();

    FeatureLog atSevere();

    FeatureLog atWarning();

    FeatureLog atFailure();
}
