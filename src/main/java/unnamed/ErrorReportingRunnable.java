package unnamed;

public final class ErrorReportingRunnable implements Runnable {
  @Override
  public final void run() {
    // Reads a static of ServiceHandle, which makes sure that class is initialized.
    int type = ServiceHandle.flags;
    // Any Throwable from the task, including Errors, goes to errorHandler instead of to the
    // executing thread.
    try {
      task.run();
    } catch (Throwable t) {
      errorHandler.fail(t);
    }
  }

  public final Runnable task;
  public final CompletionLatch errorHandler;

  public ErrorReportingRunnable(
      Runnable task, CompletionLatch errorHandler) {

    this.task = task;
    this.errorHandler = errorHandler;
  }
}
