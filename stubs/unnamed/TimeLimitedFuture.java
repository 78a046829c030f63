// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Follows its input unless the timer fires first; then it fails with a TimeoutException and the
 * input is cancelled. See {@link MddUtil#withTimeout}.
 */
public final class TimeLimitedFuture extends FutureWrapper {
    volatile ListenableFuture input;
    public volatile Future timer;

    public TimeLimitedFuture(ListenableFuture input) {
        this.input = input;
    }

    /**
     * A future that is already done is returned unwrapped and no timer is scheduled.
     */
    public static ListenableFuture of(ListenableFuture input, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        if (input.isDone()) {
            return input;
        }
        TimeLimitedFuture future = new TimeLimitedFuture(input);
        TimeoutTask timeoutTask = new TimeoutTask(future);
        // The timer is stored on the result before the listener is added, so it is already set if
        // the input finishes in between and the listener runs at once.
        future.timer = scheduler.schedule(timeoutTask, timeout, unit);
        input.addListener(timeoutTask, DirectExecutor.INSTANCE);
        return future;
    }

    @Override
    protected void afterDone() {
        maybePropagateCancellationTo(input);
        Future localTimer = timer;
        if (localTimer != null) {
            localTimer.cancel(false);
        }
        input = null;
        timer = null;
    }
}
