// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Executor;

/** {@link FutureChain#catching} under its short name i(). */
public final class dvz {
    private dvz() {
    }

    public static FutureWrapper i(ListenableFuture input, Class exceptionType, Transform fallback, Executor executor) {
        return FutureChain.catching(input, exceptionType, fallback, executor);
    }
}
