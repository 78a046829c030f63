package unnamed;

/** Logs the outcome of a request that resets the isolated process's cache (ShutdownCallback kind 1). */
public final class IsolatedProcessCache {
    public static final LogTag instance = LogTag.forName("IsolatedProcessCache");

    private IsolatedProcessCache() {
    }
}
