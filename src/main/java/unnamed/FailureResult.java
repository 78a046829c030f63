package unnamed;

/** The run failed for good; work chained after it fails too. */
public final class FailureResult extends ProcessOptions {
}
