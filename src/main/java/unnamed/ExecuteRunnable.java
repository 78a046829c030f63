/*
 * Defers submission. When run, it wraps the task in an ErrorReportingRunnable, so any Throwable
 * the task throws goes to errorHandler, and then hands that wrapper to the executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecuteRunnable implements Runnable {
  @Override
  public final void run() {
    // Reads a static of ServiceHandle, which makes sure that class is initialized.
    int type = ServiceHandle.flags;
    Runnable runnnable = new ErrorReportingRunnable(task, errorHandler);
    executor.execute(runnnable);
  }

  public final Executor executor;
  public final Runnable task;
  public final CompletionLatch errorHandler;

  public ExecuteRunnable(
      Executor executor,
      Runnable task,
      CompletionLatch errorHandler) {

    this.executor = executor;
    this.task = task;
    this.errorHandler = errorHandler;

  }
}
