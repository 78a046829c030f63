package unnamed;

/** A task of a monitored executor that ran past the timeout, with the stuck thread's stack. */
public final class DeadlockReport extends RuntimeException {
    public DeadlockReport(String message, StackTraceElement[] stackTrace, Throwable cause) {
        super(message, cause);
        setStackTrace(stackTrace);
    }
}
