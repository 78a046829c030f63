// Stand-in for the bundled work scheduler.
package unnamed;

/** How the wait before a retry grows with the attempt count. */
public enum BackoffType {
    /** The backoff times the attempt count. */
    LINEAR,
    /** The backoff doubled for each attempt after the first. */
    EXPONENTIAL
}
