/*
 * Builds a new AiCoreClient2 on every get call. It pulls the model store, executor and settings
 * from three injected sources and casts each one to its expected type.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class AiCoreClientFactory implements Provider {

    private final ProviderSource modelStoreProvider;

    private final ProviderSource executorProvider;

    private final ProviderSource settingsProvider;

    public AiCoreClientFactory(ProviderSource modelStoreProvider,
                               ProviderSource executorProvider, ProviderSource settingsProvider) {
        this.modelStoreProvider = modelStoreProvider;
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Every call asks each source again, so sharing depends on those sources. A source that
     * returns the wrong type fails here with ClassCastException.
     */
    @Override
    public final AiCoreClient2 get() {
        AiCoreFeatureManager modelStore = (AiCoreFeatureManager)this.modelStoreProvider.get();
        ExecutorService executor = (ExecutorService)this.executorProvider.get();
        InferenceStats settings = (InferenceStats)this.settingsProvider.get();
        return new AiCoreClient2(modelStore, executor, settings);
    }
}
