// Stand-in for the bundled logging library.
package unnamed;

/** A LogTag seen through its short names; f() starts a warning statement. */
public interface don extends doe {
    static don l(String name) {
        return LogTag.l(name);
    }

    FeatureLog f();

    FeatureLog atInfo();

    FeatureLog atWarning();

    FeatureLog atError();
}
