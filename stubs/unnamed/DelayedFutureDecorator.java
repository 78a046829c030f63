// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Makes a scheduled pool's task listenable: the decorated task is queued in its place and takes
 * the task's result once a run leaves it done.
 */
public final class DelayedFutureDecorator {
    private DelayedFutureDecorator() {
    }

    public static RunnableScheduledFuture decorate(RunnableScheduledFuture task) {
        return new Decorated(task);
    }

    private static final class Decorated extends FutureWrapper implements RunnableScheduledFuture, DelayedFuture {
        private final RunnableScheduledFuture task;

        Decorated(RunnableScheduledFuture task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.run();
            if (!task.isDone()) {
                return;
            }
            try {
                set(BaseFuture.getDone(task));
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (java.util.concurrent.CancellationException e) {
                cancel(false);
            }
        }

        @Override
        protected void afterDone() {
            if (isCancelled()) {
                task.cancel(wasInterrupted());
            }
        }

        @Override
        public boolean isPeriodic() {
            return task.isPeriodic();
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return task.getDelay(unit);
        }

        @Override
        public int compareTo(Object other) {
            return task.compareTo(other instanceof Decorated ? ((Decorated) other).task : (Delayed) other);
        }
    }
}
