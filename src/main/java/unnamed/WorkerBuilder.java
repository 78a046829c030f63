/*
 * Pairs the injector with WorkerParameters supplied later; withWorkerParameters stores them,
 * replacing any earlier value, and returns this for chaining.
 */
package unnamed;

import androidx.work.WorkerParameters;

public final class WorkerBuilder {
    public final AiCoreInjector dependencies;
    public WorkerParameters workerParameters;

    public WorkerBuilder(AiCoreInjector aiCoreInjector) {
        this.dependencies = aiCoreInjector;
    }

    public final WorkerBuilder withWorkerParameters(WorkerParameters workerParameters) {
        this.workerParameters = workerParameters;
        return this;
    }
}
