package unnamed;

/**
 * Follows the initialization of the preloaded files (ChainedTaskProvider kind 2, which nothing
 * builds).
 */
public final class PreloadCallback implements FutureCallback {
    private final Object target;
    private final int kind;

    public PreloadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // No caller reveals what the kinds do.
    @Override
    public final void onSuccess(Object result) {
        throw new UnsupportedOperationException("kind " + this.kind);
    }

    @Override
    public final void onFailure(Throwable t) {
        throw new UnsupportedOperationException("kind " + this.kind);
    }
}
