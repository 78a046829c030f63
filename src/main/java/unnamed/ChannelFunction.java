package unnamed;

/**
 * A step chosen by kind, run either on an input or on its own: 1 installs the future of the MDD
 * manager's cached state, on the manager's serial executor.
 */
public final class ChannelFunction implements AsyncFunction, AsyncCallable {
    private final Object first;
    private final Object second;
    private final int kind;

    public ChannelFunction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public ChannelFunction(Object first, Object second, int kind, byte[] marker) {
        this(first, second, kind);
    }

    @Override
    public final ListenableFuture call() {
        switch (this.kind) {
            case 1:
                MddManager manager = (MddManager) this.first;
                manager.cachedState = (ListenableFuture) this.second;
                return manager.cachedState;
            default:
                // No caller reveals what the other kinds do.
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return call();
    }
}
