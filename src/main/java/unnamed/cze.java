package unnamed;

/** Maps a store's read (LazyModuleProvider kind 13, which nothing builds). */
public final class cze implements Transform {
    private final Object target;
    private final int kind;

    public cze(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // No caller reveals what the kinds do.
        throw new UnsupportedOperationException("kind " + this.kind);
    }
}
