// Stand-in for the bundled futures library.
package unnamed;

/**
 * The fluent future that every future here extends. Built on another future, it follows that
 * future's result, and cancelling it cancels that future.
 */
public class FutureWrapper extends dyi {
    protected FutureWrapper() {
    }

    public FutureWrapper(ListenableFuture delegate) {
        setFuture(delegate);
    }

    /** The future itself when it already is one, else a wrapper that follows it. */
    public static FutureWrapper wrap(ListenableFuture future) {
        return future instanceof FutureWrapper ? (FutureWrapper) future : new FutureWrapper(future);
    }
}
