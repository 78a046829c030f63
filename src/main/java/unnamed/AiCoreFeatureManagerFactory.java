/*
 * Holds fifteen providers and builds a new AiCoreFeatureManager from them on each get(). The
 * constructor stores the providers without resolving any. get() resolves each one in the order of
 * the manager's constructor parameters and passes the results straight through. Every call
 * therefore builds a new manager and repeats the constructor's side effects: registering a flag
 * listener, enqueuing the storage worker for the system user, and starting an opt-out check. Each
 * provider's own get() decides whether its dependencies are fresh or shared.
 */
package unnamed;

import android.content.Context;

import java.util.Optional;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AiCoreFeatureManagerFactory implements fdm {
    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public AiCoreFeatureManagerFactory(ProviderSource mddClientProvider, ProviderSource executorProvider, ProviderSource serviceProvider, ProviderSource flagsProvider,
                                       ProviderSource primaryProvider, ProviderSource secondaryProvider, ProviderSource optionalProvider,
                                       ProviderSource settingsProvider, ProviderSource storageProvider, ProviderSource accountProvider, ProviderSource registryProvider,
                                       ProviderSource contextProvider, ProviderSource maintenanceProvider, ProviderSource statusProviderFactory,
                                       ProviderSource notifierProvider) {
        this.mddClientProvider = mddClientProvider;
        this.executorProvider = executorProvider;
        this.serviceProvider = serviceProvider;
        this.flagsProvider = flagsProvider;
        this.primaryHandlerProvider = primaryProvider;
        this.secondaryHandlerProvider = secondaryProvider;
        this.optionalProvider = optionalProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.accountProvider = accountProvider;
        this.registryProvider = registryProvider;
        this.contextProvider = contextProvider;
        this.maintenanceProvider = maintenanceProvider;
        this.statusProviderFactory = statusProviderFactory;
        this.notifierProvider = notifierProvider;
    }

    private final ProviderSource mddClientProvider;
    private final ProviderSource executorProvider;
    private final ProviderSource serviceProvider;
    private final ProviderSource flagsProvider;
    private final ProviderSource primaryHandlerProvider;
    private final ProviderSource secondaryHandlerProvider;
    private final ProviderSource optionalProvider;
    private final ProviderSource settingsProvider;
    private final ProviderSource storageProvider;
    private final ProviderSource accountProvider;
    private final ProviderSource registryProvider;
    private final ProviderSource contextProvider;
    private final ProviderSource maintenanceProvider;
    private final ProviderSource statusProviderFactory;
    private final ProviderSource notifierProvider;
    @Override
    public final Object get() {
        // All but two providers are read through get() and a cast; a provider of the wrong type
        // fails with ClassCastException at that cast.
        MddClient mddClient = (MddClient) mddClientProvider.get();
        Executor executor = (Executor) executorProvider.get();
        ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) serviceProvider.get();
        ModelFlags flags = (ModelFlags) flagsProvider.get();
        TimeSource primaryHandler = (TimeSource) primaryHandlerProvider.get();
        TimeSource secondaryHandler = (TimeSource) secondaryHandlerProvider.get();
        Optional volatileManifest = (Optional) optionalProvider.get();
        BaseModelSwitchManager baseModelSwitchManager = (BaseModelSwitchManager) settingsProvider.get();
        ExecutorHolder3 executorHolder3 = (ExecutorHolder3) storageProvider.get();
        // Unlike the others, this provider is cast to StateFlagsFactory. Passing any other
        // ProviderSource fails with ClassCastException.
        OptOutChecker optOutChecker = ((StateFlagsFactory)accountProvider).get();
        Clock clock = (Clock) registryProvider.get();
        // This provider is also cast to a concrete type, ContextProvider, and read through
        // getContext() rather than get().
        Context context = ((ContextProvider)contextProvider).getContext();
        FeatureDownloadValidator featureDownloadValidator = (FeatureDownloadValidator) maintenanceProvider.get();
        MddManager mddManager = (MddManager) statusProviderFactory.get();
        InferenceStats notifier = (InferenceStats) notifierProvider.get();
        // The argument order must match the manager's constructor exactly, since several
        // neighbouring parameters share a type.
        return new AiCoreFeatureManager(mddClient, executor, scheduledExecutor, flags, primaryHandler, secondaryHandler, volatileManifest
                , baseModelSwitchManager, executorHolder3, optOutChecker, clock, context, featureDownloadValidator, mddManager, notifier);
    }
}
