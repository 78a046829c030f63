/*
 * Builds a new ExecutorHolder2 on each get call from the bound handler, the report sink and the
 * scheduler.
 */
package unnamed;

/** Provides the executors' deadlock handling settings. */
public final class ExecutorHolderProvider implements Provider {
    private final ProviderSource handler;
    private final ProviderSource reports;
    private final ProviderSource scheduler;

    public ExecutorHolderProvider(ProviderSource handler, ProviderSource reports, ProviderSource scheduler) {
        this.handler = handler;
        this.reports = reports;
        this.scheduler = scheduler;
    }

    @Override
    public final ExecutorHolder2 get() {
        // The handler is read as an InstanceProvider's instance field, not through get, so any
        // other ProviderSource fails the cast.
        return new ExecutorHolder2((MaybeValue) ((InstanceProvider) handler).instance, (MaybeValue) reports.get(), (Dispatcher) scheduler.get());
    }
}
