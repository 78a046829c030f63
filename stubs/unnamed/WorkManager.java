// Stand-in for the bundled work scheduler.
package unnamed;

import android.content.Context;

/** The work scheduler as the shutdown scheduling reaches it; WorkScheduler implements it. */
public interface WorkManager {
    static WorkManager getInstance(Context context) {
        return WorkScheduler.getInstance(context);
    }

    void enqueueUniqueWork(String uniqueName, ExistingWorkPolicy policy, WorkItem request);
}
