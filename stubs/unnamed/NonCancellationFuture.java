// Stand-in for the bundled futures library.
package unnamed;

/**
 * Takes the input's result once run as the input's listener. Until then the input is not
 * linked, so cancelling this future leaves the input running.
 */
public final class NonCancellationFuture extends FutureWrapper implements Runnable {
    private volatile ListenableFuture input;

    public NonCancellationFuture(ListenableFuture input) {
        this.input = input;
    }

    /**
     * A finished future is returned as is. Otherwise the returned future follows the input's
     * result, and per its name, cancelling it does not cancel the input.
     */
    public static ListenableFuture of(ListenableFuture input) {
        if (input.isDone()) {
            return input;
        }
        NonCancellationFuture future = new NonCancellationFuture(input);
        input.addListener(future, DirectExecutor.INSTANCE);
        return future;
    }

    @Override
    public void run() {
        ListenableFuture in = input;
        if (in != null) {
            setFuture(in);
        }
    }

    @Override
    protected void afterDone() {
        input = null;
    }
}
