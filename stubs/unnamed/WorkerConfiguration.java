// Stand-in for the bundled work scheduler.
package unnamed;

/** WorkScheduler's configuration: the worker factory that makes each worker. */
public final class WorkerConfiguration {
    public final Module workerFactory;

    public WorkerConfiguration(WorkerConfigurationBuilder builder) {
        this.workerFactory = builder.workerFactory;
    }
}
