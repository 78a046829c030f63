package unnamed;

/**
 * Maps a step's value or failure, chosen by kind. 1 and 0 end the model preload work: a finished
 * load succeeds, a failed one is retried (the worker fails for good after ten attempts).
 */
public final class ResultSupplier implements Transform {
    private final int kind;

    public ResultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return new RetryResult();
            case 1:
                return new SuccessResult();
            default:
                // No caller reveals what the other kinds do.
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }
}
