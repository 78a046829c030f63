package unnamed;

/** Tells a feature session's download callback that the feature cannot be had. Kind 8 only. */
public final class FailureRunnable implements Runnable {
    private final Object callback;
    private final Object failure;

    public FailureRunnable(Object session, Object callback, Object failure, int kind, byte[] marker) {
        this.callback = callback;
        this.failure = failure;
    }

    @Override
    public final void run() {
        ((DownloadCallback2) callback).onFailure((Exception) failure);
    }
}
