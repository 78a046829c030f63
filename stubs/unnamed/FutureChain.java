// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Chains a step onto a future: transform applies a function to its value, transformAsync a
 * function that returns a future, and catching recovers from a failure of one type. A failure
 * of the input passes to the output, and cancelling the output cancels the input. The other
 * chaining names call these. An instance holds the future of one link.
 */
public final class FutureChain {
    public final FutureWrapper future;

    public FutureChain(ListenableFuture future) {
        this.future = FutureWrapper.wrap(future);
    }

    public final FutureChain then(AsyncFunction function, Executor executor) {
        return new FutureChain(transformAsync(future, function, executor));
    }

    public static FutureWrapper transform(ListenableFuture input, Transform function, Executor executor) {
        return link(input, null, function, false, executor);
    }

    public static FutureWrapper then(ListenableFuture input, Transform function, Executor executor) {
        return transform(input, function, executor);
    }

    public static FutureWrapper transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        return link(input, null, function, true, executor);
    }

    public static FutureWrapper chain(ListenableFuture input, AsyncFunction function, Executor executor) {
        return transformAsync(input, function, executor);
    }

    public static FutureWrapper j(ListenableFuture input, AsyncFunction function, Executor executor) {
        return transformAsync(input, function, executor);
    }

    public static FutureWrapper catching(ListenableFuture input, Class exceptionType, Transform fallback, Executor executor) {
        return link(input, exceptionType, fallback, false, executor);
    }

    public static FutureWrapper catchingAsync(ListenableFuture input, Class exceptionType, AsyncFunction fallback, Executor executor) {
        return link(input, exceptionType, fallback, true, executor);
    }

    private static FutureWrapper link(ListenableFuture input, Class exceptionType, Object function, boolean async, Executor executor) {
        function.getClass();
        Step step = new Step(input, exceptionType, function, async);
        input.addListener(step, BaseFuture.rejectionSafeExecutor(executor, step));
        return step;
    }

    /** One link: runs once the input is done. exceptionType is null for a transform. */
    private static final class Step extends FutureWrapper implements Runnable {
        private volatile ListenableFuture input;
        private final Class exceptionType;
        private final Object function;
        private final boolean async;

        Step(ListenableFuture input, Class exceptionType, Object function, boolean async) {
            this.input = input;
            this.exceptionType = exceptionType;
            this.function = function;
            this.async = async;
        }

        @Override
        public void run() {
            ListenableFuture in = input;
            if (in == null || isDone()) {
                return;
            }
            input = null;
            if (exceptionType == null && in.isCancelled()) {
                setFuture(in);
                return;
            }
            Object value = null;
            Throwable failure = null;
            try {
                value = BaseFuture.getDone(in);
            } catch (ExecutionException e) {
                // An ExecutionException with no cause leaves failure null, so the step goes on as
                // if the input had succeeded with null. In that case Guava's catching future uses
                // a NullPointerException as the failure.
                failure = e.getCause();
            } catch (Throwable t) {
                failure = t;
            }
            Object argument = value;
            if (exceptionType == null) {
                if (failure != null) {
                    setException(failure);
                    return;
                }
            } else {
                if (failure == null) {
                    set(value);
                    return;
                }
                if (!exceptionType.isInstance(failure)) {
                    setFuture(in);
                    return;
                }
                argument = failure;
            }
            try {
                if (async) {
                    ListenableFuture output = ((AsyncFunction) function).apply(argument);
                    if (output == null) {
                        throw new NullPointerException("AsyncFunction returned null instead of a future");
                    }
                    setFuture(output);
                } else {
                    set(((Transform) function).apply(argument));
                }
            } catch (Throwable t) {
                setException(t);
            }
        }

        @Override
        protected void afterDone() {
            maybePropagateCancellationTo(input);
            // Only the input is released here, and the function stays referenced after completion.
            // Guava's transform and catching futures also clear their function in afterDone, and
            // the catching future clears its exception type as well.
            input = null;
        }
    }
}
