package unnamed;

/** A stateless binding of the graphs. 12: the system clock; 13: the blocking caller visibility checker. */
public final class IndexedHandler implements Provider {
    private final int index;

    public IndexedHandler(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 12:
                return new ClockSource();
            case 13:
                return new AsyncCallerVisibilityChecker();
            default:
                throw new IllegalStateException("No binding with index " + this.index);
        }
    }
}
