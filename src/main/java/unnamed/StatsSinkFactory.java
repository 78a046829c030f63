package unnamed;

/**
 * Provides the statistics sink, from two sets of sink options, the configuration and the default
 * sinks. The first commit names neither the product nor a consumer that casts it, so get() is
 * still open.
 */
public final class StatsSinkFactory implements Provider {
    private final ProviderSource first;
    private final ProviderSource second;
    private final ProviderSource third;
    private final ProviderSource fourth;

    public StatsSinkFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("No binding for " + getClass().getSimpleName());
    }
}
