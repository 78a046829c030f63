// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.TimeoutException;

/**
 * Runs when the input finishes and when the timer fires, whichever comes first decides: a done
 * input passes its result on, otherwise the timeout fails the future.
 */
public final class TimeoutTask implements Runnable {
    private volatile TimeLimitedFuture future;

    public TimeoutTask(TimeLimitedFuture future) {
        this.future = future;
    }

    @Override
    public void run() {
        TimeLimitedFuture timed = future;
        if (timed == null) {
            return;
        }
        ListenableFuture input = timed.input;
        if (input == null) {
            return;
        }
        future = null;
        timed.input = null;
        if (input.isDone()) {
            timed.setFuture(input);
            return;
        }
        try {
            timed.timer = null;
            timed.setException(new TimeoutException("Timed out: " + input));
        } finally {
            input.cancel(true);
        }
    }
}
