// Stand-in for the bundled work scheduler.
package unnamed;

/**
 * The running of work as the work launcher and the constraint tracking reach it. Its lock is the
 * runtime's, which guards the work.
 */
public final class WorkerHost {
    public final Object lock;
    private final WorkRuntime runtime;

    WorkerHost(WorkRuntime runtime) {
        this.runtime = runtime;
        this.lock = runtime;
    }

    /** The unfinished work with that id, or null. */
    public final WorkerEntry getWorker(String id) {
        return runtime.worker(id);
    }

    /** Starts the work whose id the token holds; the runtime takes no extras. */
    public final void startWork(ConfigStore token, ProcessOptions extras) {
        runtime.startNow(String.valueOf(token.value));
    }

    public final void stopWork(ConfigStore token, int reason) {
        runtime.stop(String.valueOf(token.value));
    }
}
