/*
 * Creates background workers for the work scheduler. The worker class is chosen by the integer
 * type fixed at construction, and dependencies are unpacked from the untyped holder. Each type
 * expects a specific holder class, so a mismatch between type and holder fails with
 * ClassCastException when a worker is created. Each call fetches fresh values from the providers,
 * so every worker gets whatever they hand out at that moment.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.android.apps.aicore.app.preload.PreloadModelWorker;
import com.google.android.apps.aicore.filestore.earlydownload.EarlyDownloadWorker;
import com.google.android.apps.aicore.filestore.mdd.AiCoreStorageUsageReportingWorker;
import com.google.android.apps.aicore.service.impl.AiCoreBaseModelSwitchShutdownWorker;
import com.google.android.apps.aicore.service.impl.AiCoreDataUpdateShutdownWorker;
import com.google.android.apps.aicore.service.impl.AiCoreShutdownWorker;

import java.util.concurrent.Executor;

public final class AiCoreWorkerFactory implements ListenableWorkerFactory {

    /**
     * Selects the branch in createWorker. 0 is early download, 1 is model preload, 2 is storage
     * usage reporting, 3 is base model switch shutdown and 4 is data update shutdown. Any other
     * value gives the plain shutdown worker.
     */
    private final int workerType;

    /**
     * The runtime class must match workerType: AicTextViewHelper for 0 and the default,
     * PreloadDependencies for 1, ExecutorHolder3 for 2, and DataUpdateDependencies for 3 and 4.
     */
    private final Object dependencies;

    public AiCoreWorkerFactory(Object dependencies, int workerType) {
        this.workerType = workerType;
        this.dependencies = dependencies;
    }

    @Override
    public final BackgroundWorker createWorker(Context context, WorkerParameters params) {
        switch (this.workerType) {
            // Here host supplies the model flags and entries is cast to AiCoreClientFactory, so
            // each early download worker gets a newly built client.
            case 0: {
                AicTextViewHelper helper = (AicTextViewHelper) this.dependencies;

                ModelFlags featureFlags = (ModelFlags) ((ProviderSource) helper.host).get();
                AiCoreClient2 client = ((AiCoreClientFactory) helper.entries).get();

                return new EarlyDownloadWorker(context, params, featureFlags, client);
            }
            case 1: {
                PreloadDependencies preloadDeps = (PreloadDependencies) this.dependencies;

                // The cache factory is read directly from a fixed instance holder, while the
                // executor is fetched from its provider on each call.
                CacheFactory cacheFactory = (CacheFactory) ((InstanceProvider) preloadDeps.cacheProvider).instance;
                Executor executor = (Executor) ((ProviderSource) preloadDeps.executorProvider).get();

                return new PreloadModelWorker(context, params, cacheFactory, executor);
            }
            case 2: {
                ExecutorHolder3 storageDeps = (ExecutorHolder3) this.dependencies;

                InferenceStats settings = (InferenceStats) ((ProviderSource) storageDeps.statsProvider).get();
                MddClient mddClient = (MddClient) ((ProviderSource) storageDeps.fileProvider).get();
                Executor executor = (Executor) ((ProviderSource) storageDeps.executorProvider).get();

                return new AiCoreStorageUsageReportingWorker(context, params, settings,
                        mddClient, executor);
            }
            // Types 3 and 4 share a holder class but use its two variant providers in opposite
            // roles. Here the first variant supplies the config and the second supplies the
            // MddManager.
            case 3: {
                DataUpdateDependencies dataUpdateDeps = (DataUpdateDependencies) this.dependencies;

                AicConfig config = (AicConfig) ((ProviderSource) dataUpdateDeps.firstVariantProvider).get();
                Dispatcher dispatcher = (Dispatcher) ((ProviderSource) dataUpdateDeps.dispatcherProvider).get();
                MddManager mddManager = (MddManager) ((ProviderSource) dataUpdateDeps.secondVariantProvider).get();
                TimeSource timeSource = (TimeSource) ((ProviderSource) dataUpdateDeps.timeSourceProvider).get();
                MddClient mddClient = (MddClient) ((ProviderSource) dataUpdateDeps.mddClientProvider).get();
                InferenceStats settings = (InferenceStats) ((ProviderSource) dataUpdateDeps.statsProvider).get();
                ClockSource clock = (ClockSource) ((ProviderSource) dataUpdateDeps.clockProvider).get();

                return new AiCoreBaseModelSwitchShutdownWorker(context, params, config, dispatcher,
                        mddManager, timeSource, mddClient, settings, clock);
            }
            // Here the second variant supplies the config and the first supplies a second time
            // source. A holder wired for type 3 therefore returns the wrong types for this case.
            case 4: {
                DataUpdateDependencies dataUpdateDeps = (DataUpdateDependencies) this.dependencies;

                AicConfig config = (AicConfig) ((ProviderSource) dataUpdateDeps.secondVariantProvider).get();
                Dispatcher dispatcher = (Dispatcher) ((ProviderSource) dataUpdateDeps.dispatcherProvider).get();
                TimeSource timeSource1 = (TimeSource) ((ProviderSource) dataUpdateDeps.timeSourceProvider).get();
                TimeSource timeSource2 = (TimeSource) ((ProviderSource) dataUpdateDeps.firstVariantProvider).get();
                MddClient mddClient = (MddClient) ((ProviderSource) dataUpdateDeps.mddClientProvider).get();
                InferenceStats settings = (InferenceStats) ((ProviderSource) dataUpdateDeps.statsProvider).get();
                ClockSource clock = (ClockSource) ((ProviderSource) dataUpdateDeps.clockProvider).get();

                return new AiCoreDataUpdateShutdownWorker(context, params, config, dispatcher,
                        timeSource1, timeSource2, mddClient, settings, clock);
            }
            // Any type outside 0 to 4 lands here. It reads the same AicTextViewHelper fields as
            // type 0, but with entries as the config source and host as the dispatcher source, so
            // a helper wired for type 0 cannot serve this case.
            default: {
                AicTextViewHelper shutdownDeps = (AicTextViewHelper) this.dependencies;

                AicConfig config = (AicConfig) ((ProviderSource) shutdownDeps.entries).get();
                Dispatcher dispatcher = (Dispatcher) ((ProviderSource) shutdownDeps.host).get();

                return new AiCoreShutdownWorker(context, params, config, dispatcher);
            }
        }
    }
}
