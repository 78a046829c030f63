// Stand-in for the bundled work scheduler.
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

/** A worker whose startWork returns a ListenableFuture. */
public abstract class AsyncWorker extends BackgroundWorker {
    public AsyncWorker(Context context, WorkerParameters params) {
        super(context, params);
    }
}
