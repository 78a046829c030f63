package unnamed;

/**
 * The clear steps (kinds 16, 18, 19) of another version's MDD manager (ChainedTaskProvider kind 8,
 * which nothing builds); SwitchCallback has this version's.
 */
public final class cwc implements dxc {
    private final Object target;
    private final int kind;

    public cwc(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture a(Object input) {
        // No caller reveals what the kinds do.
        throw new UnsupportedOperationException("kind " + this.kind);
    }
}
