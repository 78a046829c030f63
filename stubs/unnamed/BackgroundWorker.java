// Stand-in for the bundled work scheduler.
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.Future;

/**
 * Base of every worker that WorkScheduler runs. startWork is called on a scheduler thread, which
 * waits for the returned future; its value is the run's ProcessOptions.
 */
public abstract class BackgroundWorker {
    private final WorkerParameters params;

    public BackgroundWorker(Context context, WorkerParameters params) {
        this.params = params;
    }

    /** How many runs of this work came before this one: 0 on the first run. */
    public final int getRunAttemptCount() {
        return params.runAttemptCount;
    }

    public abstract Future startWork();
}
