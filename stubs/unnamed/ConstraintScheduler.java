// Stand-in for the bundled work scheduler.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks the constraints of work that waits for device state as soon as the work is picked up
 * (DispatchRunnable kind 1, with the work id), rather than at the runtime's next recheck. Both
 * maps are keyed alike and written under lock.
 */
public final class ConstraintScheduler {
    public final WorkRuntime manager;
    public final Context constraintTracker;
    public final TaskRunner executor;
    public final Object lock = new Object();
    public final Map<Object, WorkItem> trackedItems = new HashMap<>();
    public final Map<Object, TrackingJob> trackingJobs = new HashMap<>();

    public ConstraintScheduler(WorkRuntime manager, Context constraintTracker, TaskRunner executor) {
        this.manager = manager;
        this.constraintTracker = constraintTracker;
        this.executor = executor;
    }
}
