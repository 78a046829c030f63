package unnamed;

/**
 * Provides the statistics handle, over the executor it logs on. The first commit names neither
 * the product nor a consumer that casts it, so get() is still open.
 */
public final class StatsHandleProvider implements Provider {
    private final ProviderSource first;

    public StatsHandleProvider(ProviderSource first) {
        this.first = first;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("No binding for " + getClass().getSimpleName());
    }
}
