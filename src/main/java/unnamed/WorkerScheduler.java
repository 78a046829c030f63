package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * The worker factory of the per-worker subcomponent: it hands the parameters to the subcomponent's
 * builder. The subcomponent binds no worker class, so it makes none, and the next worker factory
 * of the set is asked.
 */
public final class WorkerScheduler implements Module {
    private final WorkerBuilder builder;

    public WorkerScheduler(WorkerBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final BackgroundWorker createWorker(Context context, String workerClassName, WorkerParameters params) {
        builder.withWorkerParameters(params);
        return null;
    }
}
