// Stand-in for the bundled work scheduler.
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

/** Makes the workers of one worker class. */
public interface ListenableWorkerFactory {
    BackgroundWorker createWorker(Context context, WorkerParameters params);
}
