// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Executor;

/** {@link FutureChain}'s recovery steps under another name. */
public class FutureFallbacks {
    FutureFallbacks() {
    }

    public static FutureWrapper catching(ListenableFuture input, Class exceptionType, Transform fallback, Executor executor) {
        return FutureChain.catching(input, exceptionType, fallback, executor);
    }

    public static FutureWrapper catchingAsync(ListenableFuture input, Class exceptionType, AsyncFunction fallback, Executor executor) {
        return FutureChain.catchingAsync(input, exceptionType, fallback, executor);
    }
}
