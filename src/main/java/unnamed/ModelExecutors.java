package unnamed;

/** A model client that runs its follow-up work on its own executor. */
public abstract class ModelExecutors implements ModelManager {
    public final ExecutorHandle executorHandle;

    protected ModelExecutors(ExecutorHandle executorHandle) {
        this.executorHandle = executorHandle;
    }
}
