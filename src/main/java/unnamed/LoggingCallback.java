package unnamed;

/** Logs the failure of a future nobody else waits on; success needs nothing. */
public final class LoggingCallback implements FutureCallback {
    private static final LogTag logger = LogTag.forName(LoggingCallback.class.getName());
    // Which background task the future runs, so the log tells them apart.
    private final int task;

    public LoggingCallback(int task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void onFailure(Throwable t) {
        logger.atSevere().withCause(t).log("Background task %d failed.", task);
    }
}
