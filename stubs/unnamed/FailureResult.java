// Stand-in for the bundled work scheduler.
package unnamed;

/** The run failed for good; work chained after it fails too. */
public class FailureResult extends ProcessOptions {
}
