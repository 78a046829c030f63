/*
 * The timer step of a fixed-delay repeat. Each time it fires, it submits a new ScheduledRunnable
 * to the ServiceHandle, which runs the task and schedules this same object again.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

final class SchedulingRunnable implements Runnable {
  final Runnable task;
  final CompletionLatch completer;
  final ScheduledListenableFuture scheduledFuture;
  final long delay;
  final TimeUnit unit;
  final ServiceHandle executor;
  final Runnable self;

  public SchedulingRunnable(
      ServiceHandle executor,
      Runnable task,
      CompletionLatch completer,
      ScheduledListenableFuture scheduledFuture,
      long delay,
      TimeUnit unit) {

    this.task = task;
    this.completer = completer;
    this.scheduledFuture = scheduledFuture;
    this.delay = delay;
    this.unit = unit;
    this.executor = executor;
    // self lets ScheduledRunnable reschedule this exact runnable, so one instance is reused for
    // every iteration.
    this.self = this;
  }

  @Override
  public final void run() {
    ScheduledRunnable sr =
            new ScheduledRunnable(this, task, completer, scheduledFuture, delay, unit);
    executor.execute(sr);
  }
}
