// Stand-in for the bundled work scheduler.
package unnamed;

/** The work launcher's start and stop that run at once instead of being posted. */
public final class InitHelper {
    private InitHelper() {
    }

    public static void dispatch(AicTextViewHelper launcher, ConfigStore token) {
        ((WorkerHost) launcher.entries).startWork(token, null);
    }

    public static void dispatchWithFlags(AicTextViewHelper launcher, ConfigStore token, int reason) {
        ((WorkerHost) launcher.entries).stopWork(token, reason);
    }
}
