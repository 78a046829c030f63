// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Executor;

/** {@link FutureChain} under its short names: i() is transform, j() is transformAsync. */
public final class dwt {
    private dwt() {
    }

    public static FutureWrapper i(ListenableFuture input, Transform function, Executor executor) {
        return FutureChain.transform(input, function, executor);
    }

    public static FutureWrapper j(ListenableFuture input, AsyncFunction function, Executor executor) {
        return FutureChain.transformAsync(input, function, executor);
    }
}
