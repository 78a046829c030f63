// Stand-in for the bundled logging library.
package unnamed;

/** A LogTag seen through the names some callers use. */
public interface Logger {
    static Logger forTag(String name) {
        return LogTag.forTag(name);
    }

    /** The work scheduler's shared logger, the one LogUtil writes through. */
    static Logger get() {
        return LoggerHolder.logger;
    }

    FeatureLog atInfo();

    FeatureLog atSevere();

    FeatureLog atWarning();

    FeatureLog atFailure();
}
