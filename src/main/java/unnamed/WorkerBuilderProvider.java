/*
 * Provider that on each get makes a new WorkerBuilder around the injector's instance field, not
 * the injector itself.
 */
package unnamed;

public final class WorkerBuilderProvider implements Provider {
    final AiCoreInjector dependencies;

    public WorkerBuilderProvider(AiCoreInjector aiCoreInjector) {
        this.dependencies = aiCoreInjector;
    }

    @Override
    public final WorkerBuilder get() {
        return new WorkerBuilder(this.dependencies.instance);
    }
}
