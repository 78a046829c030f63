// Stand-in for the bundled futures library.
package unnamed;

/** Starts callback-style work; see {@link CallbackFutures#getFuture}. */
public final class AsyncTasks {
    private AsyncTasks() {
    }

    public static FutureWrapper submit(of resolver) {
        return CallbackFutures.getFuture(resolver);
    }
}
