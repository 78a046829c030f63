package unnamed;

/**
 * What the base model switch and data update shutdown workers' factories build a worker from.
 * The two read firstVariantProvider and secondVariantProvider in swapped roles (see
 * AiCoreWorkerFactory); each constructor takes its worker's inputs in the graph's order.
 */
public final class DataUpdateDependencies {
    public final ProviderSource firstVariantProvider;
    public final ProviderSource dispatcherProvider;
    public final ProviderSource secondVariantProvider;
    public final ProviderSource timeSourceProvider;
    public final ProviderSource mddClientProvider;
    public final ProviderSource statsProvider;
    public final ProviderSource clockProvider;

    /** Data update: the config, dispatcher, time source, second time source, client, stats, clock. */
    public DataUpdateDependencies(ProviderSource configProvider, ProviderSource dispatcherProvider, ProviderSource timeSourceProvider, ProviderSource secondTimeSourceProvider, ProviderSource mddClientProvider, ProviderSource statsProvider, ProviderSource clockProvider) {
        this.secondVariantProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.firstVariantProvider = secondTimeSourceProvider;
        this.mddClientProvider = mddClientProvider;
        this.statsProvider = statsProvider;
        this.clockProvider = clockProvider;
    }

    /** Base model switch: the config, dispatcher, MDD manager, time source, client, stats, clock. */
    public DataUpdateDependencies(ProviderSource configProvider, ProviderSource dispatcherProvider, ProviderSource managerProvider, ProviderSource timeSourceProvider, ProviderSource mddClientProvider, ProviderSource statsProvider, ProviderSource clockProvider, byte[] unused) {
        this.firstVariantProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.secondVariantProvider = managerProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.mddClientProvider = mddClientProvider;
        this.statsProvider = statsProvider;
        this.clockProvider = clockProvider;
    }
}
