// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/** Coroutines as futures: o() runs a block in a scope, m() reads a future's value unchecked. */
public final class gey {
    private gey() {
    }

    /** The future of block run in scope; cancelling the future cancels the coroutine. */
    public static ListenableFuture o(CoroutineScope scope, Function2 block) {
        Deferred deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        BaseFuture future = new BaseFuture() {
        };
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                future.set(deferred.getCompleted());
            } else if (cause instanceof CancellationException) {
                future.cancel(false);
            } else {
                future.setException(cause);
            }
            return Unit.INSTANCE;
        });
        future.addListener(() -> {
            if (future.isCancelled()) {
                deferred.cancel((CancellationException) null);
            }
        }, DirectExecutor.INSTANCE);
        return future;
    }

    public static Object m(Future future) {
        return BaseFuture.getUnchecked(future);
    }
}
