// Stand-in for the bundled logging library.
package unnamed;

/** A LogTag seen through the names some callers use. */
public interface LoggerFactory {
    static LoggerFactory getLogger(String name) {
        return LogTag.getLogger(name);
    }

    FeatureLog atInfo();

    FeatureLog atSevere();

    FeatureLog get();
}
