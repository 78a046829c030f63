// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Executor;

/** {@link FutureChain}'s transforms under another name. */
public final class FutureTransforms {
    private FutureTransforms() {
    }

    public static FutureWrapper transform(ListenableFuture input, Transform function, Executor executor) {
        return FutureChain.transform(input, function, executor);
    }

    public static FutureWrapper transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        return FutureChain.transformAsync(input, function, executor);
    }
}
