// Stand-in for the bundled work scheduler.
package unnamed;

/**
 * The work runtime as its own tasks reach it: through the worker host, which looks up unfinished
 * work and starts or stops single work by id. WorkScheduler is the runtime.
 */
public abstract class WorkRuntime {
    public final WorkerHost workerHost = new WorkerHost(this);

    /** The unfinished work with that id, or null. */
    abstract WorkerEntry worker(String id);

    /** Runs the enqueued work with that id now, whatever its delay or constraints. */
    abstract void startNow(String id);

    /** Drops the result of the running work with that id; the work waits to run again. */
    abstract void stop(String id);
}
