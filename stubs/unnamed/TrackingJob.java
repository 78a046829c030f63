// Stand-in for the bundled work scheduler.
package unnamed;

import java.util.concurrent.FutureTask;

/** One check of a work item's constraints; cancelling it before it runs drops the check. */
public final class TrackingJob extends FutureTask<Void> {
    TrackingJob(Runnable check) {
        super(check, null);
    }
}
