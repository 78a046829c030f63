package unnamed;

/** Maps another version's MDD manager result (ChainedTaskProvider kind 7, which nothing builds). */
public final class ResultTransform implements Transform {
    private final int kind;

    public ResultTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // No caller reveals what the kinds do.
        throw new UnsupportedOperationException("kind " + this.kind);
    }
}
