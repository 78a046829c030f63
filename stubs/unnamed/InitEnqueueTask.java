// Stand-in for the bundled work scheduler.
package unnamed;

/** A work launcher's stop of one work, posted to its task runner. */
public final class InitEnqueueTask implements Runnable {
    private final WorkerHost host;
    private final ConfigStore token;
    private final int reason;

    /** The launcher always passes false for flag, which the runtime does not read. */
    public InitEnqueueTask(WorkerHost host, ConfigStore token, boolean flag, int reason) {
        this.host = host;
        this.token = token;
        this.reason = reason;
    }

    @Override
    public final void run() {
        host.stopWork(token, reason);
    }
}
