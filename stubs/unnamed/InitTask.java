// Stand-in for the bundled work scheduler.
package unnamed;

/**
 * A work launcher's start of one work, posted to its task runner: kind 5, with the launcher, the
 * token of the work and the run's extras.
 */
public final class InitTask implements Runnable {
    private final Object launcher;
    private final Object token;
    private final Object extras;

    public InitTask(Object launcher, Object token, Object extras, int kind, byte[] marker) {
        this.launcher = launcher;
        this.token = token;
        this.extras = extras;
    }

    @Override
    public final void run() {
        ((WorkerHost) ((AicTextViewHelper) launcher).entries).startWork((ConfigStore) token, (ProcessOptions) extras);
    }
}
