// Stand-in for the bundled logging library.
package unnamed;

/** A log statement (FeatureLog) seen through the names some callers use. */
public interface SiteLog extends LogApi {
    SiteLog atSite(int id);

    SiteLog withStack(StackDepth depth);

    void logWithArg(String message, Object arg);

    void logWithInt(String message, Object arg);
}
