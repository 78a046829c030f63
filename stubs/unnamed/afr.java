// Stand-in for the bundled work scheduler.
package unnamed;

/** {@link FailureResult} under its short name. */
public final class afr extends FailureResult {
}
