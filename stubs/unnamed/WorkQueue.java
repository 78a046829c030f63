// Stand-in for the bundled work scheduler.
package unnamed;

import android.content.Context;

import java.util.List;

/** The work scheduler as the early download reaches it; WorkScheduler implements it. */
public interface WorkQueue {
    static WorkQueue getInstance(Context context) {
        return WorkScheduler.getInstance(context);
    }

    WorkScheduler.Chain beginWith(int policy, List first);
}
