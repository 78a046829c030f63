// Stand-in for the bundled futures library.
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
        return ImmediateFutures.of(value);
    }

    /** immediateFailedFuture */
    public static FutureWrapper E(Throwable throwable) {
        return new FailedFuture(throwable);
    }

    /** nonCancellationPropagating */
    public static FutureWrapper G(ListenableFuture future) {
        return FutureWrapper.wrap(NonCancellationFuture.of(future));
    }

    /** submitCallable */
    public static FutureWrapper H(Callable callable, Executor executor) {
        return SubmittedTask.submit(callable, executor);
    }

    /** submitTask */
    public static FutureWrapper I(AsyncCallable callable, Executor executor) {
        return SubmittedTask.submit(callable, executor);
    }

    /** getDoneUnchecked */
    public static Object K(Future future) {
        return BaseFuture.getDoneUnchecked(future);
    }

    /** addCallback */
    public static void L(ListenableFuture future, FutureCallback callback, Executor executor) {
        CallbackListener.addCallback(future, callback, executor);
    }

    /** allSucceedOf */
    public static ListenableFutureList Q(Iterable futures) {
        return new ListenableFutureList(false, ImmutableList.copyOf(futures));
    }

    /** allSucceedOfArray */
    public static ListenableFutureList R(ListenableFuture... futures) {
        return new ListenableFutureList(false, ImmutableList.copyOf(futures));
    }
}
