/*
 * Runs one iteration of a repeating task. Unless the completer has finished, it then schedules the
 * next iteration after the fixed delay, using the scheduler of the ServiceHandle held by
 * SchedulingRunnable.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ScheduledRunnable implements Runnable {
  @Override
  public final void run() {
    try {
      task.run();
      if (!completer.isDone()) {
        DelayedFuture delayedFuture2 =
            executor.executor.scheduler.schedule(executor.self, delay, unit);
        // The new future is published before the done check, so if the handle finished meanwhile,
        // the new timer is cancelled here without interrupting.
        scheduledFuture.scheduledFuture = delayedFuture2;
        // Race against cancel.
        if (scheduledFuture.isDone()) {
          delayedFuture2.cancel(false);
        }
      }
    } catch (Throwable t) {
      // Any failure, whether in the task or in scheduling, is passed to the completer.
      completer.fail(t);
    }
  }

  public final SchedulingRunnable executor;
  public final Runnable task;
  public final CompletionLatch completer;
  public final ScheduledListenableFuture scheduledFuture;
  public final long delay;
  public final TimeUnit unit;

  public ScheduledRunnable(
      SchedulingRunnable executor,
      Runnable task,
      CompletionLatch completer,
      ScheduledListenableFuture scheduledFuture,
      long delay,
      TimeUnit unit) {

    this.executor = executor;
    this.task = task;
    this.completer = completer;
    this.scheduledFuture = scheduledFuture;
    this.delay = delay;
    this.unit = unit;
  }
}
