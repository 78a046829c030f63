// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs and schedules its tasks on the wrapped scheduled service, handing back listenable
 * futures. A repeating task's future never succeeds: it ends only when the task throws or the
 * future is cancelled.
 */
public final class ScheduledListeningDecorator extends ListeningDecorator implements Dispatcher {
    private final ScheduledExecutorService delegate;

    public ScheduledListeningDecorator(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public DelayedFuture schedule(Runnable command, long delay, TimeUnit unit) {
        SubmittedTask task = new SubmittedTask(Executors.callable(command, null));
        return new Scheduled(task, delegate.schedule(task, delay, unit));
    }

    @Override
    public DelayedFuture schedule(Callable callable, long delay, TimeUnit unit) {
        SubmittedTask task = new SubmittedTask(callable);
        return new Scheduled(task, delegate.schedule(task, delay, unit));
    }

    @Override
    public DelayedFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        Repeating task = new Repeating(command);
        return new Scheduled(task, delegate.scheduleAtFixedRate(task, initialDelay, period, unit));
    }

    @Override
    public DelayedFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        Repeating task = new Repeating(command);
        return new Scheduled(task, delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit));
    }

    /** Runs its command each time; a throw fails the future and stops the repetition. */
    private static final class Repeating extends FutureWrapper implements Runnable {
        private final Runnable command;

        Repeating(Runnable command) {
            command.getClass();
            this.command = command;
        }

        @Override
        public void run() {
            try {
                command.run();
            } catch (Throwable t) {
                setException(t);
                throw t;
            }
        }
    }

    /** Follows the task and takes its delay and order from the pool's scheduled entry. */
    private static final class Scheduled extends DelegatingFuture implements DelayedFuture {
        private final ScheduledFuture scheduled;

        Scheduled(ListenableFuture task, ScheduledFuture scheduled) {
            super(task);
            this.scheduled = scheduled;
        }

        @Override
        protected void afterDone() {
            if (isCancelled()) {
                scheduled.cancel(wasInterrupted());
            }
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return scheduled.getDelay(unit);
        }

        @Override
        public int compareTo(Object other) {
            return scheduled.compareTo((Delayed) other);
        }
    }
}
