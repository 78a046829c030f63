// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A future whose chaining steps are its own methods. Every future made here is one, through
 * {@link FutureWrapper}.
 */
public abstract class FluentFuture extends BaseFuture {
    FluentFuture() {
    }

    public static FutureWrapper from(ListenableFuture future) {
        return FutureWrapper.wrap(future);
    }

    public static FutureWrapper d(ListenableFuture future) {
        return FutureWrapper.wrap(future);
    }

    public final FutureWrapper transform(Transform function, Executor executor) {
        return FutureChain.transform(this, function, executor);
    }

    public final FutureWrapper e(Transform function, Executor executor) {
        return transform(function, executor);
    }

    public final FutureWrapper transformAsync(AsyncFunction function, Executor executor) {
        return FutureChain.transformAsync(this, function, executor);
    }

    public final FutureWrapper f(AsyncFunction function, Executor executor) {
        return transformAsync(function, executor);
    }

    public final FutureChain then(AsyncFunction function, Executor executor) {
        return new FutureChain(transformAsync(function, executor));
    }

    public final FutureWrapper withTimeout(long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        return FutureWrapper.wrap(TimeLimitedFuture.of(this, timeout, unit, scheduler));
    }
}
