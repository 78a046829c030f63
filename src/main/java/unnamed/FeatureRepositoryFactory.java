/*
 * Builds a FeatureRepository2 from four providers, casting the store, features config and two
 * executors they return. Each call to a() reads all four providers again and constructs a new
 * repository, which also registers its own flag listener on the config.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FeatureRepositoryFactory implements fdm {
    private final ProviderSource storageProvider;
    private final ProviderSource configProvider;
    private final ProviderSource executorProvider;
    private final ProviderSource backgroundExecutorProvider;

    public FeatureRepositoryFactory(ProviderSource storageProvider, ProviderSource configProvider, ProviderSource executorProvider, ProviderSource backgroundExecutorProvider) {
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public final FeatureRepository2 a() {
        // A provider returning any other type throws ClassCastException here.
        ListenerRegistry store = (ListenerRegistry) this.storageProvider.get();
        AicFeatures config = (AicFeatures) this.configProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        Executor backgroundExecutor = (Executor) this.backgroundExecutorProvider.get();
        return new FeatureRepository2(store, config, executor, backgroundExecutor);
    }
}
