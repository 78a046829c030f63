package unnamed;

import java.util.concurrent.Future;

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
