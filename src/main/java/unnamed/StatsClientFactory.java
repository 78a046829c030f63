package unnamed;

/**
 * Provides the statistics client, from its client id, its sink and its result holder. The first
 * commit names neither the product nor a consumer that casts it, so get() is still open.
 */
public final class StatsClientFactory implements Provider {
    private final ProviderSource first;
    private final ProviderSource second;
    private final ProviderSource third;

    public StatsClientFactory(ProviderSource first, ProviderSource second, ProviderSource third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("No binding for " + getClass().getSimpleName());
    }
}
