package unnamed;

/**
 * Passes a finished download on to the wrapped listener once the safety status future is done:
 * as completed, or as failed with code 0 when the safety protections failed.
 */
final class CompletionCallback implements FutureCallback {
    private final DelegatingLogSink sink;
    private final String name;

    public CompletionCallback(DelegatingLogSink sink, String name, int kind) {
        this.sink = sink;
        this.name = name;
    }

    @Override
    public void onSuccess(Object result) {
        sink.delegate.onComplete(name);
    }

    @Override
    public void onFailure(Throwable t) {
        sink.delegate.onError(name, 0, FutureCombiner.nullToEmpty(t.getMessage()));
    }
}
