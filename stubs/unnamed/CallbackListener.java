// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Hands a done future's value or failure to its callback. */
public final class CallbackListener implements Runnable {
    private final Future future;
    private final FutureCallback callback;

    public CallbackListener(Future future, FutureCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    /** Hands future's outcome to callback, on executor, once the future is done. */
    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        future.addListener(new CallbackListener(future, callback), executor);
    }

    @Override
    public void run() {
        Object value;
        try {
            value = BaseFuture.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (Throwable t) {
            callback.onFailure(t);
            return;
        }
        callback.onSuccess(value);
    }
}
