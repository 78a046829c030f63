/*
 * A future that forwards its result to a delegate but takes its delay and ordering from a
 * replaceable scheduled future. Each reschedule can update which timer the handle reports.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public final class ScheduledListenableFuture extends DelegatingFuture implements DelayedFuture {
  /**
   * Volatile, so a reschedule on one thread is seen by getDelay and compareTo on other threads.
   */
  public volatile DelayedFuture scheduledFuture;

  public ScheduledListenableFuture(
      ObservableFuture delegate, DelayedFuture scheduledFuture) {
    super(delegate);
    this.scheduledFuture = scheduledFuture;
    // Registers DeferredTask kind 15 as a listener on the delegate, run inline when the delegate
    // completes.
    delegate.addListener(
            new DeferredTask(this, 15), InlineExecutor.INSTANCE);
  }

  @Override
  public final int compareTo(Object delayed) {
    Delayed scheduledFuture = (Delayed) delayed;
    DelayedFuture future = this.scheduledFuture;
    return future.compareTo(scheduledFuture);
  }

  @Override
  public final long getDelay(TimeUnit unit) {
    DelayedFuture future = this.scheduledFuture;
    return future.getDelay(unit);
  }
}
