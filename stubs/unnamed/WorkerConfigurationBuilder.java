// Stand-in for the bundled work scheduler.
package unnamed;

/** Builds a WorkerConfiguration. */
public final class WorkerConfigurationBuilder {
    Module workerFactory;

    /** Sets the worker factory that makes each worker the scheduler runs. */
    public final WorkerConfigurationBuilder setScheduler(Module workerFactory) {
        this.workerFactory = workerFactory;
        return this;
    }
}
