package unnamed;

/**
 * Provides the factory that builds each client's AICore service: the on-device-intelligence
 * one while that path is enabled, the direct implementation otherwise.
 */
public final class FactoryProvider implements Provider {
    private final ProviderSource intelligenceFactory;
    private final ProviderSource directFactory;
    private final ProviderSource config;

    public FactoryProvider(ProviderSource intelligenceFactory, ProviderSource directFactory, ProviderSource config) {
        this.intelligenceFactory = intelligenceFactory;
        this.directFactory = directFactory;
        this.config = config;
    }

    @Override
    public final ServiceFactory get() {
        if (((AicConfig) config.get()).isEnabled()) {
            return (ServiceFactory) intelligenceFactory.get();
        }
        return (ServiceFactory) directFactory.get();
    }
}
