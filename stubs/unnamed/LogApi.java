// Stand-in for the bundled logging library.
package unnamed;

/** A log statement (FeatureLog) seen through the names some callers use. */
public interface LogApi {
    LogApi withCause(Throwable t);

    LogApi withLogSiteId(int id);

    LogApi withSiteId(int id);

    void log(String message, Object... args);
}
