package unnamed;

/** Holds the completion future of an inference and the first cancellation code set for it. */
public final class CompletionState {
  public final CompletionLatch future = new CompletionLatch();

  public final Object lock = new Object();

  /**
   * 0 means no code has been set yet. Only setCodeIfUnset writes it, under lock.
   */
  public int code = 0;

  public final void addListener(ChainedFuture other) {
    // The listener runs inline on whichever thread completes the future.
    future.addListener(new DispatchRunnable(this, other, 2), InlineExecutor.INSTANCE);
  }

  public final boolean isDone() {
    return future.isDone();
  }

  // The future completes only when the inference is cancelled.
  public final boolean isCancelled() {
    return isDone();
  }

  // Records the code only if none was set before.
  public final void setCodeIfUnset(int code) {
    synchronized (lock) {
      if (this.code == 0) {
        this.code = code;
      }
    }
  }
}
