package unnamed;

import android.content.Context;

import java.util.concurrent.Executors;

/**
 * Builds the MDD client of the main graph. Of its inputs only the context, the custom validator
 * (preloadManager) and the stats logger (extra) are read: the client fetches http, https and preloadedfile urls itself and keeps
 * its groups under the app's files.
 */
public final class FileStoreFactory implements Provider {
    private final ProviderSource contextProvider;
    private final ProviderSource validator;
    private final ProviderSource stats;

    public FileStoreFactory(ProviderSource contextProvider, ProviderSource configProvider, ProviderSource downloadCoordinator,
            ProviderSource contextEntries, ProviderSource entrySet, ProviderSource contextConfig, ProviderSource sharedConfig,
            ProviderSource uriSchemeRegistry, ProviderSource option, ProviderSource setting, ProviderSource update,
            ProviderSource flag, ProviderSource configuredEntries, ProviderSource input, ProviderSource jobControllerState,
            ProviderSource preloadManager, ProviderSource extra) {
        this.contextProvider = contextProvider;
        this.validator = preloadManager;
        this.stats = extra;
    }

    @Override
    public final MddManager2 get() {
        Context context = (Context) contextProvider.get();
        MddManager2 mdd = new MddManager2(context, Executors.newCachedThreadPool(
                NamedThreadFactoryBuilder.build(new NamedThreadFactoryBuilder(null, null).setNameFormat("MddLite-%d").setDaemon())));
        mdd.validator = (crv) ((djd) validator.get()).e();
        mdd.stats = (InferenceStats) stats.get();
        return mdd;
    }
}
