// Stand-in for the bundled logging library.
package unnamed;

/** The level methods some callers reach a LogTag through. */
public interface Logger2 {
    FeatureLog info();

    FeatureLog debug();

    FeatureLog error();

    FeatureLog warning();

    FeatureLog infoLogger();
}
