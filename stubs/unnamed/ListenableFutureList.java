// Stand-in for the bundled futures library.
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs a task on the executor once all futures are done. Unless failures are allowed, the first
 * failed input fails the result and the task does not run.
 */
public final class ListenableFutureList {
    private final boolean allowFailures;
    private final List futures;

    public ListenableFutureList(boolean allowFailures, List futures) {
        this.allowFailures = allowFailures;
        this.futures = futures;
    }

    public final FutureWrapper call(Callable callable, Executor executor) {
        return after(new SubmittedTask(callable), executor);
    }

    public final FutureWrapper a(Callable callable, Executor executor) {
        return call(callable, executor);
    }

    public final FutureWrapper combine(Callable callable, Executor executor) {
        return call(callable, executor);
    }

    public final FutureWrapper callAsync(AsyncCallable callable, Executor executor) {
        return after(new SubmittedTask(callable), executor);
    }

    public final FutureWrapper b(AsyncCallable callable, Executor executor) {
        return callAsync(callable, executor);
    }

    private FutureWrapper after(SubmittedTask task, Executor executor) {
        ListCombiningFuture all = new ListCombiningFuture(futures, !allowFailures, null);
        return FutureChain.transformAsync(all, values -> {
            task.run();
            return task;
        }, executor);
    }
}
