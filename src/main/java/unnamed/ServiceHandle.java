/*
 * Implements Dispatcher by splitting the work between two objects. Immediate submits, invokeAll,
 * invokeAny and the lifecycle calls go straight to the wrapped executor. Each schedule call asks
 * the scheduler only for timing and returns a ScheduledListenableFuture. That future pairs the
 * object that carries the result with the scheduler's own future. For fixed-delay scheduling, the
 * result object exists before the first scheduling call, so the runnable that reschedules can
 * reach it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An executor group's service: tasks run on the executor, and delayed or repeating ones are
 * timed by the scheduler, then handed to the executor. A repeating task's future ends only when
 * the task throws or the future is cancelled.
 */
public class ServiceHandle implements Dispatcher {
    /** Read only to make sure the class is initialized. */
    public static int flags;

    /**
     * Runs every task body; all calls that do not schedule, and every lifecycle call, delegate to
     * it alone.
     */
    private final ExecutorHandle executor;
    /**
     * Used only for timing; the jobs given to it pass the real work on to the executor.
     */
    public final Dispatcher scheduler;

    public ServiceHandle(ExecutorHandle executor, Dispatcher scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    @Override
    public ListenableFuture submit(Runnable task) {
        return executor.submit(task);
    }

    @Override
    public ListenableFuture submit(Runnable task, Object result) {
        return executor.submit(task, result);
    }

    @Override
    public ListenableFuture submit(Callable task) {
        return executor.submit(task);
    }

    @Override
    public DelayedFuture schedule(Runnable command, long delay, TimeUnit unit) {
        // Executors.callable adapts the command to the Callable path, so the returned future's
        // result is null.
        return schedule(Executors.callable(command, null), delay, unit);
    }

    @Override
    public DelayedFuture schedule(Callable callable, long delay, TimeUnit unit) {
        // SubmittedTask is both what the executor runs and what the returned future reads its
        // result from; after the delay, the scheduler's job only calls executor.execute on it.
        SubmittedTask task = new SubmittedTask(callable);
        return new ScheduledListenableFuture(task, scheduler.schedule(() -> executor.execute(task), delay, unit));
    }

    @Override
    public DelayedFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // The returned future waits on this latch; the scheduler repeats the ExecuteRunnable every
        // period, and the runnable gets the latch along with the executor and the command.
        CompletionLatch completer = new CompletionLatch();
        return new ScheduledListenableFuture(completer,
                scheduler.scheduleAtFixedRate(new ExecuteRunnable(executor, command, completer), initialDelay, period, unit));
    }

    /** The next run is timed only after the previous one has finished on the executor. */
    @Override
    public DelayedFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        CompletionLatch completer = new CompletionLatch();
        // Built with no scheduler future because SchedulingRunnable needs a reference to it; the
        // field is set right after the first scheduling call.
        ScheduledListenableFuture result = new ScheduledListenableFuture(completer, null);
        result.scheduledFuture = scheduler.schedule(
                new SchedulingRunnable(this, command, completer, result, delay, unit), initialDelay, unit);
        return result;
    }

    @Override
    public void shutdown() {
        // Only the executor is shut down; neither this nor any other lifecycle method touches the
        // scheduler.
        executor.shutdown();
    }

    @Override
    public List shutdownNow() {
        return executor.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }

    @Override
    public List invokeAll(Collection tasks) throws InterruptedException {
        return executor.invokeAll(tasks);
    }

    @Override
    public List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return executor.invokeAll(tasks, timeout, unit);
    }

    @Override
    public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return executor.invokeAny(tasks);
    }

    @Override
    public Object invokeAny(Collection tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return executor.invokeAny(tasks, timeout, unit);
    }
}
