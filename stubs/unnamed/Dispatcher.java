// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** A scheduled executor service whose tasks, run now or later, are listenable futures. */
public interface Dispatcher extends dyt {
    @Override
    DelayedFuture schedule(Runnable command, long delay, TimeUnit unit);

    @Override
    DelayedFuture schedule(Callable callable, long delay, TimeUnit unit);

    @Override
    DelayedFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit);

    @Override
    DelayedFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit);
}
