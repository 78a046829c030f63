// Stand-in for the bundled work scheduler.
package unnamed;

import java.util.concurrent.Executor;

/** Runs the work runtime's own small tasks, such as starting and stopping work, on its executor. */
public final class TaskRunner {
    private final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    public final void post(Runnable task) {
        executor.execute(task);
    }

    /** The executor that constraint checks run on. */
    public final Executor dispatcher() {
        return executor;
    }
}
