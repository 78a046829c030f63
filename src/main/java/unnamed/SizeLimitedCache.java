package unnamed;

/**
 * A stateless binding of the isolated graph. 16 is the snapshot of the main process's globals,
 * empty until the main process pushes them to the isolated service.
 */
public final class SizeLimitedCache implements Provider {
    private final int index;

    public SizeLimitedCache(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        if (this.index == 16) {
            return new FeatureValueSnapshot();
        }
        throw new IllegalStateException("No binding with index " + this.index);
    }
}
