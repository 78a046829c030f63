// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** {@link FluentFuture} under its short names: v() is from(), w() is withTimeout(). */
public abstract class dyi extends dba {
    dyi() {
    }

    public static FutureWrapper v(ListenableFuture future) {
        return FutureWrapper.wrap(future);
    }

    public final FutureWrapper w(long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        return withTimeout(timeout, unit, scheduler);
    }
}
