package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.UnaryOperator;

/**
 * Forwards to an executor service. With monitor options, each task runs as a TimedTask, so one
 * still running after the configured timeout is reported as deadlocked.
 */
public final class ExecutorWrapper extends AbstractExecutorService {
    private final ExecutorService delegate;
    private final MonitorOptions options;

    public ExecutorWrapper(ExecutorService delegate) {
        this(delegate, null);
    }

    public ExecutorWrapper(ExecutorService delegate, MonitorOptions options) {
        this.delegate = delegate;
        this.options = options;
    }

    /** Applies the app's executor decorator when one is bound. */
    public static ExecutorService wrap(MaybeValue decorator, ExecutorService service) {
        return decorator.isPresent() ? (ExecutorService) ((UnaryOperator) decorator.get()).apply(service) : service;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(options == null ? command : new TimedTask(options, command));
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
