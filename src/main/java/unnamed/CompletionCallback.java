package unnamed;

/**
 * Passes a finished download on to the wrapped listener once the safety status future is done:
 * as completed, or as failed with code 0 when the safety protections failed. Made for a feature
 * session, it drops a failed preparation, so that the session's next prepare starts anew.
 */
final class CompletionCallback implements FutureCallback {
    private final DelegatingLogSink sink;
    private final String name;
    private final FeatureSession session;

    public CompletionCallback(DelegatingLogSink sink, String name, int kind) {
        this.sink = sink;
        this.name = name;
        this.session = null;
    }

    public CompletionCallback(FeatureSession session, int kind) {
        this.sink = null;
        this.name = null;
        this.session = session;
    }

    @Override
    public void onSuccess(Object result) {
        if (session != null) {
            return;
        }
        sink.delegate.onComplete(name);
    }

    @Override
    public void onFailure(Throwable t) {
        if (session != null) {
            synchronized (session.lock) {
                session.preparedFuture = null;
            }
            return;
        }
        sink.delegate.onError(name, 0, FutureCombiner.nullToEmpty(t.getMessage()));
    }
}
