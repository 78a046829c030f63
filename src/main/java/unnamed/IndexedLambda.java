package unnamed;

/**
 * A stateless binding of the graphs. 6 is the public keyset that feature signatures are verified
 * with; the first commit does not hold its bytes.
 */
public final class IndexedLambda implements Provider {
    private final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("No binding with index " + this.index);
    }
}
