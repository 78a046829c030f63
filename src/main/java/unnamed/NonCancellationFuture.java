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
