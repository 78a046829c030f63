// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs each listener on its executor once it is done. */
public interface ListenableFuture extends Future {
    void addListener(Runnable listener, Executor executor);

    default void c(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
