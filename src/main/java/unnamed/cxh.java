package unnamed;

/**
 * The two maintenance steps (kinds 8 and 9) of another version's MDD manager (ChainedTaskProvider
 * kind 6, which nothing builds).
 */
public final class cxh implements dxc {
    private final Object target;
    private final int kind;

    public cxh(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture a(Object input) {
        // No caller reveals what the kinds do.
        throw new UnsupportedOperationException("kind " + this.kind);
    }
}
