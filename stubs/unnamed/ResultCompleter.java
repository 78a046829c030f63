// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Executor;

/** Completes the future of {@link CallbackFutures#getFuture}; only the first outcome counts. */
public class ResultCompleter {
    CallbackFutures.CompleterFuture future;
    /** Done only when the future is cancelled. */
    final CompletionLatch cancellation = new CompletionLatch();
    Object tag;

    ResultCompleter() {
    }

    public final boolean set(Object value) {
        return future.set(value);
    }

    public final boolean setException(Throwable throwable) {
        return future.setException(throwable);
    }

    /** Runs listener on executor if the future gets cancelled. */
    public final void addCancellationListener(Runnable listener, Executor executor) {
        cancellation.addListener(listener, executor);
    }
}
