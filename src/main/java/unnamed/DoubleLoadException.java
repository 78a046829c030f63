package unnamed;

/**
 * Invariant error when we are tracking the lifecycle of the large model and found the large model
 * is loaded before first one is closed.
 */
public final class DoubleLoadException extends IllegalStateException {
  /** Second stack trace only */
  public DoubleLoadException() {
    // Unchecked, so onModelLoaded can throw it without a throws clause.
    super("Double loading of large model.");
  }
  /** Display both stack trace */
  public DoubleLoadException(Throwable firstOne) {
    super("Double loading of large model.", firstOne);
  }
}
