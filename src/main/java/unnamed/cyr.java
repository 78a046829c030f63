package unnamed;

/**
 * The steps after a storage source's read (ChainedTaskProvider kinds 15 and 16, which nothing
 * builds).
 */
public final class cyr implements dxc {
    private final Object target;
    private final int kind;

    public cyr(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture a(Object input) {
        // No caller reveals what the kinds do.
        throw new UnsupportedOperationException("kind " + this.kind);
    }
}
