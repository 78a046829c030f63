package unnamed;

/**
 * Completes the callback with the future's outcome, and takes the failure runnable that waits in
 * the queue out of it, so a later signal no longer reaches a completed callback.
 */
public final class PendingCallbackTask implements FutureCallback {
    private final PendingCallbackQueue queue;
    private final ResultCompleter callback;
    private final Runnable runnable;

    public PendingCallbackTask(PendingCallbackQueue queue, ResultCompleter callback, Runnable runnable) {
        this.queue = queue;
        this.callback = callback;
        this.runnable = runnable;
    }

    @Override
    public final void onSuccess(Object result) {
        dequeue();
        callback.set(result);
    }

    @Override
    public final void onFailure(Throwable t) {
        dequeue();
        callback.setException(t);
    }

    private void dequeue() {
        synchronized (queue.lock) {
            queue.pending.remove(runnable);
        }
    }
}
