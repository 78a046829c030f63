package unnamed;

/**
 * Runs when the future that an idle inference scheduler waits on completes (kind 2, with the
 * scheduler as target).
 */
public final class QueueCallback implements Runnable {
    public QueueCallback(Object target, int kind) {
    }

    @Override
    public final void run() {
        // Nothing is left to do: the next submit cancels the idle future and dispatches its own
        // task, so a dispatch here would run that task twice.
    }
}
