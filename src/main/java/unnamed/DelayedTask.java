/*
 * A future that forwards to a delegate and orders itself in delay queues by the time left until a
 * fixed System.nanoTime deadline.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/** A forwarding future whose delay runs until a fixed {@link System#nanoTime} deadline. */
final class DelayedTask extends DelegatingFuture implements DelayedFuture {
  private final long triggerNanos;

  public DelayedTask(ObservableFuture delegate, long triggerNanos) {
    super(delegate);
    this.triggerNanos = triggerNanos;
  }

  @Override
  public final int compareTo(Object o) {
    Delayed other = (Delayed) o;
    if (other == this) {
      return 0;
    } else {
      // Compares remaining delays rather than raw deadlines, so it also works against other
      // Delayed types. Comparing with itself returns zero at once.
      return Long.compare(this.getDelay(TimeUnit.NANOSECONDS), other.getDelay(TimeUnit.NANOSECONDS));
    }
  }

  @Override
  public final long getDelay(TimeUnit unit) {
    // A deadline that has passed gives a negative delay. For example, a deadline of 100 at time
    // 150 yields -50.
    long delay = this.triggerNanos - System.nanoTime();
    return unit.convert(delay, TimeUnit.NANOSECONDS);
  }
}
