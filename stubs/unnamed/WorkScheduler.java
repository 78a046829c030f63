// Stand-in for the bundled work scheduler.
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs the application's background work inside its process. Enqueued work waits for its initial
 * delay, its constraints and the work chained before it, then runs on a background thread. Each
 * worker comes from the worker factory that the application (a ConfigurationProvider) hands over.
 * Success and failure end one-time work; retry runs it again after its backoff with the attempt
 * count raised. Periodic work runs once per period until it is cancelled.
 */
public final class WorkScheduler extends WorkRuntime implements WorkManager, WorkQueue {
    /** How long due work whose constraints are unmet waits before they are checked again. */
    private static final long CONSTRAINT_RECHECK_MILLIS = TimeUnit.MINUTES.toMillis(1);
    /** Retries wait at most five hours, however many attempts came before. */
    private static final long MAX_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(5);

    private static WorkScheduler instance;

    private final Context context;
    // Daemon threads, so that pending work does not keep a finished run's JVM alive.
    private final ThreadFactory threads = runnable -> {
        Thread thread = new Thread(runnable, "WorkScheduler");
        thread.setDaemon(true);
        return thread;
    };
    private final ScheduledExecutorService timer =
            Executors.newSingleThreadScheduledExecutor(threads);
    private final ExecutorService runner = Executors.newCachedThreadPool(threads);
    private final List<Work> works = new ArrayList<>();

    private WorkScheduler(Context context) {
        this.context = context;
    }

    /** The scheduler of the application that context belongs to. */
    public static synchronized WorkScheduler getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new WorkScheduler(application);
        }
        return instance;
    }

    /** Where one enqueued request stands. */
    public enum State { BLOCKED, ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED }

    /** One enqueued request. Written under the scheduler's lock. */
    public static final class Work extends WorkerEntry {
        public final String uniqueName;
        private volatile State state = State.BLOCKED;
        private volatile int runAttemptCount;
        private final List<Work> dependents = new ArrayList<>();
        private int unfinishedPrerequisites;
        private boolean due;
        // Raised whenever the work is scheduled again, so that timers set before are ignored.
        private int generation;

        Work(WorkItem item, String uniqueName) {
            super(item);
            this.uniqueName = uniqueName;
        }

        public State getState() {
            return state;
        }

        public int getRunAttemptCount() {
            return runAttemptCount;
        }

        private boolean isFinished() {
            return state == State.SUCCEEDED || state == State.FAILED || state == State.CANCELLED;
        }
    }

    /** Steps of work: each step starts once every request of the step before has succeeded. */
    public final class Chain {
        private final int policy;
        private final List<List> steps = new ArrayList<>();

        Chain(int policy, List first) {
            this.policy = policy;
            steps.add(first);
        }

        public Chain then(List next) {
            steps.add(next);
            return this;
        }

        /**
         * beginWith takes no unique name, so the chain is unique under the first tag of its first
         * request.
         */
        public void enqueue() {
            WorkItem first = (WorkItem) steps.get(0).get(0);
            String name = first.tags.isEmpty() ? null : first.tags.iterator().next();
            WorkScheduler.this.enqueue(name, ExistingWorkPolicy.of(policy), steps);
        }
    }

    @Override
    public final Chain beginWith(int policy, List first) {
        return new Chain(policy, first);
    }

    @Override
    public final void enqueueUniqueWork(
            String uniqueName, ExistingWorkPolicy policy, WorkItem request) {
        enqueue(uniqueName, policy, Collections.singletonList(Collections.singletonList(request)));
    }

    public final void enqueueUnique(String uniqueName, ExistingWorkPolicy policy, WorkItem request) {
        enqueueUniqueWork(uniqueName, policy, request);
    }

    public final void enqueueUniquePeriodicWork(
            String uniqueName, int policy, PeriodicWorkRequest request) {
        enqueueUniqueWork(uniqueName, ExistingWorkPolicy.of(policy), request);
    }

    public final synchronized void cancelUniqueWork(String uniqueName) {
        for (Work work : getWorkForUniqueName(uniqueName)) {
            end(work, State.CANCELLED);
        }
    }

    public final synchronized void cancelWorkById(String id) {
        Work work = find(id);
        if (work != null) {
            end(work, State.CANCELLED);
        }
    }

    /**
     * Makes all enqueued work due now, whatever its delay, backoff or constraints; for the
     * launcher and tests. A retry afterwards waits for its backoff again.
     */
    public final synchronized void makeDue() {
        for (Work work : works) {
            if (work.state == State.ENQUEUED) {
                work.due = true;
                schedule(work, 0L);
            }
        }
    }

    @Override
    final synchronized WorkerEntry worker(String id) {
        Work work = find(id);
        return work == null || work.isFinished() ? null : work;
    }

    @Override
    final synchronized void startNow(String id) {
        Work work = find(id);
        if (work != null && work.state == State.ENQUEUED) {
            work.due = true;
            schedule(work, 0L);
        }
    }

    /** Scheduling the work again makes finish drop the result of the run it is in. */
    @Override
    final synchronized void stop(String id) {
        Work work = find(id);
        if (work != null && work.state == State.RUNNING) {
            schedule(work, CONSTRAINT_RECHECK_MILLIS);
        }
    }

    private Work find(String id) {
        for (Work work : works) {
            if (work.item.id.toString().equals(id)) {
                return work;
            }
        }
        return null;
    }

    /** All work ever enqueued under uniqueName, oldest first. */
    public final synchronized List<Work> getWorkForUniqueName(String uniqueName) {
        List<Work> found = new ArrayList<>();
        for (Work work : works) {
            if (uniqueName.equals(work.uniqueName)) {
                found.add(work);
            }
        }
        return found;
    }

    /** All work ever enqueued with tag, oldest first. */
    public final synchronized List<Work> getWorkByTag(String tag) {
        List<Work> found = new ArrayList<>();
        for (Work work : works) {
            if (work.item.tags.contains(tag)) {
                found.add(work);
            }
        }
        return found;
    }

    private synchronized void enqueue(
            String uniqueName, ExistingWorkPolicy policy, List<List> steps) {
        if (uniqueName != null) {
            for (Work work : getWorkForUniqueName(uniqueName)) {
                if (!work.isFinished()) {
                    if (policy == ExistingWorkPolicy.a) {
                        return;
                    }
                    end(work, State.CANCELLED);
                }
            }
        }
        List<Work> previous = Collections.emptyList();
        for (List step : steps) {
            List<Work> current = new ArrayList<>();
            for (Object item : step) {
                Work work = new Work((WorkItem) item, uniqueName);
                work.unfinishedPrerequisites = previous.size();
                for (Work prerequisite : previous) {
                    prerequisite.dependents.add(work);
                }
                works.add(work);
                current.add(work);
                if (previous.isEmpty()) {
                    schedule(work, work.item.initialDelayMillis);
                }
            }
            previous = current;
        }
    }

    private void schedule(Work work, long delayMillis) {
        work.state = State.ENQUEUED;
        int generation = ++work.generation;
        timer.schedule(() -> start(work, generation), delayMillis, TimeUnit.MILLISECONDS);
    }

    private void start(Work work, int generation) {
        synchronized (this) {
            if (work.state != State.ENQUEUED || work.generation != generation) {
                return;
            }
            if (!work.due && !work.item.constraints.areMet(context)) {
                schedule(work, CONSTRAINT_RECHECK_MILLIS);
                return;
            }
            work.state = State.RUNNING;
            work.due = false;
        }
        runner.execute(() -> run(work));
    }

    private void run(Work work) {
        ProcessOptions result;
        try {
            WorkerParameters params =
                    new WorkerParameters(work.item.id, work.item.tags, work.runAttemptCount);
            Module factory = ((ConfigurationProvider) context).getConfiguration().workerFactory;
            BackgroundWorker worker =
                    factory.createWorker(context, work.item.workerClass.getName(), params);
            result = (ProcessOptions) worker.startWork().get();
        } catch (Exception e) {
            // No factory, no worker for the class, or a run that threw: the run has failed.
            result = new FailureResult();
        }
        finish(work, result);
    }

    private synchronized void finish(Work work, ProcessOptions result) {
        if (work.state != State.RUNNING) {
            return; // cancelled while it ran
        }
        if (result instanceof RetryResult) {
            work.runAttemptCount++;
            schedule(work, backoffMillis(work));
        } else if (work.item.periodMillis > 0) {
            work.runAttemptCount = 0;
            schedule(work, work.item.periodMillis);
        } else if (result instanceof SuccessResult) {
            work.state = State.SUCCEEDED;
            for (Work dependent : work.dependents) {
                if (--dependent.unfinishedPrerequisites == 0 && dependent.state == State.BLOCKED) {
                    schedule(dependent, dependent.item.initialDelayMillis);
                }
            }
        } else {
            end(work, State.FAILED);
        }
    }

    /** Ends unfinished work and, with the same state, all work chained after it. */
    private void end(Work work, State state) {
        if (work.isFinished()) {
            return;
        }
        work.state = state;
        for (Work dependent : work.dependents) {
            end(dependent, state);
        }
    }

    private static long backoffMillis(Work work) {
        WorkItem item = work.item;
        double delay = item.backoffType == BackoffType.LINEAR
                ? (double) item.backoffMillis * work.runAttemptCount
                : Math.scalb((double) item.backoffMillis, work.runAttemptCount - 1);
        return (long) Math.min(delay, MAX_BACKOFF_MILLIS);
    }
}
