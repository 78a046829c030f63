package unnamed;

import java.util.concurrent.ExecutorService;

/** Provides the coordinator's inference scheduler. */
public final class CoordinatorDependencyFactory implements Provider {
    private final ProviderSource executor;
    private final ProviderSource flags;
    private final ProviderSource coordinator;

    public CoordinatorDependencyFactory(ProviderSource executor, ProviderSource flags, ProviderSource coordinator) {
        this.executor = executor;
        this.flags = flags;
        this.coordinator = coordinator;
    }

    @Override
    public final InferenceScheduler get() {
        return new InferenceScheduler((ExecutorService) executor.get(), (TaskQueue) flags.get(), (ValueHolder) coordinator.get());
    }
}
