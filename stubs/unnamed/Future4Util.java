// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Executor;

/** Runs a listener on its executor once the future is done. */
public final class Future4Util {
    private Future4Util() {
    }

    public static void whenDone(ListenableFuture future, Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }
}
