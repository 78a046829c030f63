/*
 * Nine final provider sources are stored exactly as given, in constructor order. Nothing is
 * resolved or checked here, so a null argument is stored as null.
 */
package unnamed;

/** The providers the direct AICore service implementation is built from. */
public final class ServiceDependencies {
    public final ProviderSource repositoryProvider;
    public final ProviderSource storeProvider;
    public final ProviderSource warmupInitializer;
    public final ProviderSource contextProvider;
    public final ProviderSource sessionProvider;
    public final ProviderSource downloadManagerProvider;
    public final ProviderSource capabilityProvider;
    public final ProviderSource flagsProvider;
    public final ProviderSource legionConfig;

    /**
     * Argument order matches field order. Since every parameter has the same type ProviderSource,
     * swapping two arguments still compiles and wires the wrong provider.
     */
    public ServiceDependencies(ProviderSource repositoryProvider, ProviderSource storeProvider, ProviderSource warmupInitializer, ProviderSource contextProvider, ProviderSource sessionProvider, ProviderSource downloadManagerProvider, ProviderSource capabilityProvider, ProviderSource flagsProvider, ProviderSource legionConfig) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.warmupInitializer = warmupInitializer;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.capabilityProvider = capabilityProvider;
        this.flagsProvider = flagsProvider;
        this.legionConfig = legionConfig;
    }
}
