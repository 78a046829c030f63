// Stand-in for the bundled work scheduler.
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

/** A worker whose startWork returns a PendingFuture. */
public abstract class WorkerBase extends BackgroundWorker {
    public WorkerBase(Context context, WorkerParameters params) {
        super(context, params);
    }
}
