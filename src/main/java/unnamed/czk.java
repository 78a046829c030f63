package unnamed;

/**
 * Maps a result or a failure, chosen by kind (ChainedTaskProvider kinds 10 to 12 and
 * LazyModuleProvider kind 13, which nothing builds).
 */
public final class czk implements Transform {
    private final int kind;

    public czk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // No caller reveals what the kinds do.
        throw new UnsupportedOperationException("kind " + this.kind);
    }
}
