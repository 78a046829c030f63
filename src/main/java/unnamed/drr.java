package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Future helpers under short names; each calls the one named in its comment. */
public final class drr {
    private drr() {
    }

    /** immediateFuture */
    public static FutureWrapper F(Object value) {
        return FutureWrapper.wrap(MddUtil.immediateFuture(value));
    }

    /** immediateFailedFuture */
    public static FutureWrapper E(Throwable throwable) {
        return FutureWrapper.wrap(MddUtil.immediateFailedFuture(throwable));
    }

    /** nonCancellationPropagating */
    public static FutureWrapper G(ListenableFuture future) {
        return FutureWrapper.wrap(MddUtil.nonCancellationPropagating(future));
    }

    /** submitCallable */
    public static FutureWrapper H(Callable callable, Executor executor) {
        return FutureWrapper.wrap(MddUtil.submitCallable(callable, executor));
    }

    /** submitTask */
    public static FutureWrapper I(AsyncCallable callable, Executor executor) {
        return FutureWrapper.wrap(MddUtil.submitTask(callable, executor));
    }

    /** getDoneUnchecked */
    public static Object K(Future future) {
        return MddUtil.getDoneUnchecked(future);
    }

    /** addCallback */
    public static void L(ListenableFuture future, FutureCallback callback, Executor executor) {
        MddUtil.addCallback(future, callback, executor);
    }

    /** allSucceedOf */
    public static ListenableFutureList Q(Iterable futures) {
        return MddUtil.allSucceedOf(futures);
    }

    /** allSucceedOfArray */
    public static ListenableFutureList R(ListenableFuture... futures) {
        return MddUtil.allSucceedOfArray(futures);
    }
}
