// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** An executor service whose submitted tasks are listenable futures. */
public interface ExecutorHandle extends ExecutorService {
    @Override
    ListenableFuture submit(Runnable task);

    @Override
    ListenableFuture submit(Runnable task, Object result);

    @Override
    ListenableFuture submit(Callable task);
}
