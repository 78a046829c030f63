/*
 * Builds a GroupNameConstants on each get() from thirteen ProviderSource inputs. Eleven of them
 * are resolved by calling get() and casting the result, while the context and opt-out sources are
 * themselves cast to ContextProvider and StateFlagsFactory and asked directly.
 */
package unnamed;

import android.content.Context;

import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds the MDD feature source that the inference coordinator asks after the feature manager,
 * from its thirteen inputs in the order of its constructor.
 */
public final class DownloadManagerFactory implements Provider {
    /**
     * Each source is stored as passed; nothing is resolved until get() runs, so construction does
     * no work.
     */
    private final ProviderSource mddClient;
    private final ProviderSource executor;
    private final ProviderSource backgroundExecutor;
    private final ProviderSource clock;
    private final ProviderSource repository;
    private final ProviderSource context;
    private final ProviderSource defragConfig;
    private final ProviderSource policy;
    private final ProviderSource flags;
    private final ProviderSource features;
    private final ProviderSource optOutChecker;
    private final ProviderSource fileWriter;
    private final ProviderSource storage;

    public DownloadManagerFactory(ProviderSource mddClient, ProviderSource executor, ProviderSource backgroundExecutor, ProviderSource clock,
            ProviderSource repository, ProviderSource context, ProviderSource defragConfig, ProviderSource policy, ProviderSource flags,
            ProviderSource features, ProviderSource optOutChecker, ProviderSource fileWriter, ProviderSource storage) {
        this.mddClient = mddClient;
        this.executor = executor;
        this.backgroundExecutor = backgroundExecutor;
        this.clock = clock;
        this.repository = repository;
        this.context = context;
        this.defragConfig = defragConfig;
        this.policy = policy;
        this.flags = flags;
        this.features = features;
        this.optOutChecker = optOutChecker;
        this.fileWriter = fileWriter;
        this.storage = storage;
    }

    @Override
    public final GroupNameConstants get() {
        // Arguments are passed by position, so they must stay in the order of GroupNameConstants'
        // parameters. The context and optOutChecker sources must be ContextProvider and
        // StateFlagsFactory instances or the casts throw ClassCastException, as does any provider
        // that returns the wrong type. Each call builds a new GroupNameConstants.
        return new GroupNameConstants((MddClient) mddClient.get(), (ScheduledExecutorService) executor.get(), (Executor) backgroundExecutor.get(), (Clock) clock.get(),
                (FeatureRepository) repository.get(), ((ContextProvider) context).getContext(), (Optional) defragConfig.get(), (Optional) policy.get(),
                (ModelFlags) flags.get(), (AicFeatures) features.get(), ((StateFlagsFactory) optOutChecker).get(), (TimeSource) fileWriter.get(),
                (ExecutorHolder3) storage.get());
    }
}
