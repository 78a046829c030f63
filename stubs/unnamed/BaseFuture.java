// Stand-in for the bundled futures library.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future every other one builds on: it completes once (with a value, a failure or a
 * cancellation), then wakes the waiting getters and runs each listener on its executor. The
 * other future names are joined to it by the interfaces it implements.
 */
public abstract class BaseFuture implements ListenableFuture, AsyncResult, ObservableFuture,
        FutureResult, PendingFuture, ResultFuture, PendingResult, ChainedFuture {
    private static final Object NULL = new Object();

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    private static final class Cancelled {
        final boolean interrupted;

        Cancelled(boolean interrupted) {
            this.interrupted = interrupted;
        }
    }

    /** null while pending, then NULL, a value, a Failure or a Cancelled. Guarded by this. */
    private Object state;

    /** The future set by setFuture while this one waits for it. Guarded by this. */
    private ListenableFuture source;

    /** Runnable and executor pairs; null once done. Guarded by this. */
    private ArrayList<Object> listeners = new ArrayList<>();

    protected BaseFuture() {
    }

    public boolean set(Object value) {
        return complete(value == null ? NULL : value, null, false);
    }

    public boolean setException(Throwable throwable) {
        throwable.getClass();
        return complete(new Failure(throwable), null, false);
    }

    /**
     * This future takes the result of future once that is done. Cancelling this one cancels
     * future as well.
     */
    public boolean setFuture(ListenableFuture future) {
        future.getClass();
        synchronized (this) {
            if (state != null || source != null) {
                if (state instanceof Cancelled) {
                    future.cancel(((Cancelled) state).interrupted);
                }
                return false;
            }
            source = future;
        }
        if (future.isDone()) {
            complete(outcomeOf(future), future, false);
        } else {
            future.addListener(() -> complete(outcomeOf(future), future, false), DirectExecutor.INSTANCE);
        }
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        ListenableFuture from;
        synchronized (this) {
            from = source;
        }
        if (!complete(new Cancelled(mayInterruptIfRunning), from, mayInterruptIfRunning)) {
            return false;
        }
        if (from != null) {
            from.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    private boolean complete(Object outcome, ListenableFuture from, boolean interrupt) {
        ArrayList<Object> toRun;
        synchronized (this) {
            if (state != null || source != from) {
                return false;
            }
            state = outcome;
            source = null;
            toRun = listeners;
            listeners = null;
            notifyAll();
        }
        if (interrupt) {
            interruptTask();
        }
        afterDone();
        for (int i = 0; i < toRun.size(); i += 2) {
            execute((Runnable) toRun.get(i), (Executor) toRun.get(i + 1));
        }
        return true;
    }

    private static Object outcomeOf(Future future) {
        if (future instanceof BaseFuture) {
            synchronized (future) {
                return ((BaseFuture) future).state;
            }
        }
        try {
            Object value = getUninterruptibly(future);
            return value == null ? NULL : value;
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Cancelled(false);
        } catch (Throwable t) {
            return new Failure(t);
        }
    }

    private static void execute(Runnable listener, Executor executor) {
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            // A rejected listener must not keep the others from running.
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        listener.getClass();
        executor.getClass();
        synchronized (this) {
            if (listeners != null) {
                listeners.add(listener);
                listeners.add(executor);
                return;
            }
        }
        execute(listener, executor);
    }

    /** Runs once, right after the future is done and before its listeners. */
    protected void afterDone() {
    }

    /** Runs when the future is cancelled with mayInterruptIfRunning. */
    protected void interruptTask() {
    }

    protected final synchronized boolean wasInterrupted() {
        return state instanceof Cancelled && ((Cancelled) state).interrupted;
    }

    /** Cancels related when this future was cancelled, passing on whether it interrupts. */
    public final void maybePropagateCancellationTo(Future related) {
        if (related != null && isCancelled()) {
            related.cancel(wasInterrupted());
        }
    }

    @Override
    public final synchronized boolean isDone() {
        return state != null;
    }

    @Override
    public final synchronized boolean isCancelled() {
        return state instanceof Cancelled;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        Object outcome;
        synchronized (this) {
            while (state == null) {
                wait();
            }
            outcome = state;
        }
        return report(outcome);
    }

    @Override
    public final Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        Object outcome;
        synchronized (this) {
            while (state == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
            outcome = state;
        }
        return report(outcome);
    }

    private static Object report(Object outcome) throws ExecutionException {
        if (outcome instanceof Cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).cause);
        }
        return outcome == NULL ? null : outcome;
    }

    /** get() that keeps waiting through interrupts and restores the flag afterwards. */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The result of a future that must already be done. */
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        return getUninterruptibly(future);
    }

    /**
     * DirectExecutor is returned unwrapped. For any other executor, a RejectedExecutionException
     * fails future instead of reaching the caller.
     */
    public static Executor rejectionSafeExecutor(final Executor executor, final BaseFuture future) {
        // Fails fast on a null executor.
        executor.getClass();
        return executor == DirectExecutor.INSTANCE ? executor : new Executor() {
            @Override
            public final void execute(Runnable runnable) {
                try {
                    executor.execute(runnable);
                } catch (java.util.concurrent.RejectedExecutionException e) {
                    future.setException(e);
                }
            }
        };
    }

    /**
     * A plain ListenableFuture passes on only its cancellation, with cancel(false), so the target
     * is not interrupted. Null arguments are ignored on that path.
     */
    public static void propagateCancellation(ListenableFuture from, Future to) {
        if (from instanceof BaseFuture) {
            ((BaseFuture) from).maybePropagateCancellationTo(to);
        } else if (from != null && from.isCancelled() && to != null) {
            to.cancel(false);
        }
    }

    /** get() through interrupts; a failure of the future comes out unchecked. */
    public static Object getUnchecked(Future future) {
        try {
            return getUninterruptibly(future);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Precondition: the future is done. Otherwise checkState fails before any blocking read.
     */
    public static Object getDoneUnchecked(Future future) {
        Checks.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return getUnchecked(future);
    }
}
