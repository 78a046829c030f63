package unnamed;

/** A stateless binding of the isolated graph; the first commit holds no value for its index. */
public final class SizeLimitedCache implements Provider {
    private final int index;

    public SizeLimitedCache(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("No binding with index " + this.index);
    }
}
