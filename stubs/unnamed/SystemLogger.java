// Stand-in for the bundled logging library.
package unnamed;

/** A log statement (FeatureLog) seen through the names some callers use. */
public interface SystemLogger extends LogApi {
    SystemLogger withSiteId(int id);

    SystemLogger atLine(int id);

    void log();

    void logFormat(String message, Object... args);
}
