// Stand-in for androidx.work.Worker: a worker whose blocking doWork gives the run's result. The
// in-process scheduler (unnamed.WorkScheduler) calls startWork on its own thread, so doWork runs
// right there; an exception from doWork fails the future and with it the run.
package androidx.work;

import android.content.Context;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import unnamed.BackgroundWorker;
import unnamed.ProcessOptions;

public abstract class Worker extends BackgroundWorker {
    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract ProcessOptions doWork();

    @Override
    public final Future startWork() {
        FutureTask<ProcessOptions> task = new FutureTask<>(this::doWork);
        task.run();
        return task;
    }
}
