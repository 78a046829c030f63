// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RunnableFuture;

/**
 * A task and the future of its result: run() calls the Callable and takes its value, or the
 * AsyncCallable and follows the future it returns. Cancelling with interruption interrupts the
 * thread running it.
 */
public class SubmittedTask extends FutureWrapper implements RunnableFuture {
    private volatile Object task;
    private Thread runner;

    public SubmittedTask(Callable callable) {
        callable.getClass();
        this.task = callable;
    }

    public SubmittedTask(AsyncCallable callable) {
        callable.getClass();
        this.task = callable;
    }

    /**
     * execute may throw RejectedExecutionException. In that case no future is returned.
     */
    public static SubmittedTask submit(Callable callable, Executor executor) {
        SubmittedTask task = new SubmittedTask(callable);
        executor.execute(task);
        return task;
    }

    public static SubmittedTask submit(AsyncCallable callable, Executor executor) {
        SubmittedTask task = new SubmittedTask(callable);
        executor.execute(task);
        return task;
    }

    @Override
    public void run() {
        Object work = task;
        if (work == null || isDone()) {
            return;
        }
        synchronized (this) {
            runner = Thread.currentThread();
        }
        try {
            if (work instanceof AsyncCallable) {
                ListenableFuture result = ((AsyncCallable) work).call();
                if (result == null) {
                    throw new NullPointerException("AsyncCallable returned null instead of a future");
                }
                setFuture(result);
            } else {
                set(((Callable) work).call());
            }
        } catch (Throwable t) {
            setException(t);
        } finally {
            synchronized (this) {
                runner = null;
            }
            // The interrupt was meant for this task only, not for the thread's next one.
            if (wasInterrupted()) {
                Thread.interrupted();
            }
        }
    }

    @Override
    protected synchronized void interruptTask() {
        if (runner != null) {
            runner.interrupt();
        }
    }

    @Override
    protected void afterDone() {
        task = null;
    }
}
