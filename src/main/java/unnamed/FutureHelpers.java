package unnamed;

import java.util.concurrent.Executor;

/** Future helpers under another name; see {@link MddUtil}. */
public final class FutureHelpers {
    private FutureHelpers() {
    }

    public static FutureWrapper immediateFuture(Object value) {
        return FutureWrapper.wrap(MddUtil.immediateFuture(value));
    }

    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        MddUtil.addCallback(future, callback, executor);
    }
}
