// Stand-in for the bundled futures library.
package unnamed;

/**
 * Turns callback-style work into a future: the resolver gets a completer, starts the work and
 * returns a label; whatever the completer is given completes the future. An exception from the
 * resolver fails the future, and cancelling the future runs the completer's cancellation
 * listeners.
 */
public final class CallbackFutures {
    private CallbackFutures() {
    }

    public static FutureWrapper getFuture(of resolver) {
        od completer = new od();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        try {
            completer.tag = resolver.a(completer);
        } catch (Throwable t) {
            future.setException(t);
        }
        return future;
    }

    static final class CompleterFuture extends FutureWrapper {
        private final ResultCompleter completer;

        CompleterFuture(ResultCompleter completer) {
            this.completer = completer;
        }

        @Override
        protected void afterDone() {
            if (isCancelled()) {
                completer.cancellation.set(null);
            }
        }
    }
}
