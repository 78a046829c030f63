package unnamed;

/** Unloads every engine once the scheduler reaches it; queued when the last binder is released. */
public final class DestroyTask implements InferenceCallable {
    private final InferenceCoordinator coordinator;

    public DestroyTask(InferenceCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final Object call() {
        this.coordinator.resetEngines();
        return null;
    }
}
