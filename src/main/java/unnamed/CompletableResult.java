package unnamed;

/** The future of an early download run's result, which the download callbacks complete. */
public final class CompletableResult extends CompletionLatch {
}
