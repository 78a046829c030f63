/*
 * Builds a new InferenceScheduler on each get call. It pulls the executor, TaskQueue and
 * ValueHolder fresh from their three sources and casts each one to the type the constructor takes,
 * so a source that yields another type fails the cast.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class InferenceSchedulerProvider implements Provider {
    private final ProviderSource executorProvider;
    private final ProviderSource flagsProvider;
    private final ProviderSource configProvider;

    public InferenceSchedulerProvider(ProviderSource executorProvider, ProviderSource flagsProvider, ProviderSource configProvider) {
        this.executorProvider = executorProvider;
        this.flagsProvider = flagsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final InferenceScheduler get() {
        Object executorObj = this.executorProvider.get();
        ExecutorService executor = (ExecutorService) executorObj;

        Object flagsObj = this.flagsProvider.get();
        TaskQueue flags = (TaskQueue) flagsObj;

        Object configObj = this.configProvider.get();
        ValueHolder config = (ValueHolder) configObj;

        return new InferenceScheduler(executor, flags, config);
    }
}
