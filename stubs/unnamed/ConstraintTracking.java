// Stand-in for the bundled work scheduler.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Checks work constraints for the constraint scheduler. */
public final class ConstraintTracking {
    private ConstraintTracking() {
    }

    /**
     * Checks item's constraints on dispatcher and, if they are met, has the scheduler's runtime
     * start the work at once. Unmet constraints are left to the runtime's own recheck.
     */
    public static TrackingJob track(Context context, WorkItem item, Executor dispatcher, ConstraintScheduler scheduler) {
        TrackingJob job = new TrackingJob(() -> {
            if (item.constraints.areMet(context)) {
                scheduler.manager.startNow(item.id.toString());
            }
        });
        dispatcher.execute(job);
        return job;
    }
}
