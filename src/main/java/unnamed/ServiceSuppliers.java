package unnamed;

/**
 * What the inference services are built with, each built only when first needed: the inference
 * coordinator, the executor, the stats logger, the inference record store and the common flags.
 */
public final class ServiceSuppliers {
    public final LazyValue coordinator;
    public final LazyValue executor;
    public final LazyValue stats;
    public final LazyValue holder;
    public final LazyValue flags;

    public ServiceSuppliers(ProviderSource coordinator, ProviderSource executor, ProviderSource stats, ProviderSource holder, ProviderSource flags) {
        this.coordinator = ScopedProviders.lazy(coordinator);
        this.executor = ScopedProviders.lazy(executor);
        this.stats = ScopedProviders.lazy(stats);
        this.holder = ScopedProviders.lazy(holder);
        this.flags = ScopedProviders.lazy(flags);
    }
}
