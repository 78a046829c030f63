// Stand-in for the bundled work scheduler.
package unnamed;

/** The run should be repeated after the work's backoff, with the attempt count raised. */
public class RetryResult extends ProcessOptions {
}
