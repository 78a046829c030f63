// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Executor;

/** Another name of {@link fpq}, with catchingAsync as dc(). */
public final class FuturesExt extends fpq {
    private FuturesExt() {
        super(null, null, null, null);
    }

    public static FutureWrapper dc(ListenableFuture input, Class exceptionType, AsyncFunction fallback, Executor executor) {
        return FutureChain.catchingAsync(input, exceptionType, fallback, executor);
    }
}
