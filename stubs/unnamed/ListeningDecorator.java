// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

/** Runs its tasks on the wrapped service, handing back listenable futures for them. */
public class ListeningDecorator extends AbstractExecutorService implements ExecutorHandle {
    private final ExecutorService delegate;

    public ListeningDecorator(ExecutorService delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    protected final RunnableFuture newTaskFor(Runnable runnable, Object value) {
        return new SubmittedTask(Executors.callable(runnable, value));
    }

    @Override
    protected final RunnableFuture newTaskFor(Callable callable) {
        return new SubmittedTask(callable);
    }

    @Override
    public final ListenableFuture submit(Runnable task) {
        return (ListenableFuture) super.submit(task);
    }

    @Override
    public final ListenableFuture submit(Runnable task, Object result) {
        return (ListenableFuture) super.submit(task, result);
    }

    @Override
    public final ListenableFuture submit(Callable task) {
        return (ListenableFuture) super.submit(task);
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final java.util.List shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
