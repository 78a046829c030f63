// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Executor;

/** Future helpers under another name; see {@link MddUtil}. */
public final class FutureHelpers {
    private FutureHelpers() {
    }

    public static FutureWrapper immediateFuture(Object value) {
        return ImmediateFutures.of(value);
    }

    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        CallbackListener.addCallback(future, callback, executor);
    }
}
