package unnamed;

/** What the preload worker's factory builds a worker from. */
public final class PreloadDependencies {
    public final ProviderSource cacheProvider;
    public final ProviderSource executorProvider;

    public PreloadDependencies(ProviderSource cacheProvider, ProviderSource executorProvider) {
        this.cacheProvider = cacheProvider;
        this.executorProvider = executorProvider;
    }
}
