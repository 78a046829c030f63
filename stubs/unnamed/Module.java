// Stand-in for the bundled work scheduler.
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

/** A worker factory: makes the worker for a worker class name, or returns null if it has none. */
public interface Module {
    BackgroundWorker createWorker(Context context, String workerClassName, WorkerParameters params);
}
