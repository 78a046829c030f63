/*
 * Each submit wraps the callable in a SubmittedTask and, under the tracked map's own lock, checks
 * the limit and records the task against that future. Two inline listeners then drop the entry
 * once the future finishes and hand the future to the executor once after finishes. cancelTask and
 * isTaskTracked work on the same map, and the limits and the enabled flag are volatile, so the
 * setters take effect at the next submit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs each task on the executor once the future it waits for is done, and tracks it, by the task
 * instance, until it ends. While enabled, a task that would pass queueLimit tracked tasks fails at
 * once; its exception names up to exceptionEntriesLimit of the tracked ones.
 */
public final class BoundedExecutor {
    private final Executor executor;
    private final Map tracked = Collections.synchronizedMap(new IdentityHashMap());
    private volatile int queueLimit;
    private volatile int exceptionEntriesLimit;
    private volatile boolean enabled;

    public BoundedExecutor(int queueLimit, int exceptionEntriesLimit, boolean enabled, Executor executor) {
        this.queueLimit = queueLimit;
        this.exceptionEntriesLimit = exceptionEntriesLimit;
        this.enabled = enabled;
        this.executor = executor;
    }

    public ListenableFuture submit(Runnable runnable, ListenableFuture after) {
        return submit(Executors.callable(runnable), after);
    }

    public ListenableFuture submit(Callable task, ListenableFuture after) {
        SubmittedTask future;
        synchronized (tracked) {
            // The size check and the put share one lock (a synchronized map locks on itself), so
            // concurrent submits can't both pass it; with queueLimit 2 and two tracked tasks, a
            // third gets a failed future and never runs.
            if (enabled && tracked.size() >= queueLimit) {
                List entries = new ArrayList();
                for (Object key : tracked.keySet()) {
                    if (entries.size() >= exceptionEntriesLimit) break;
                    entries.add(key.getClass().getName());
                }
                return new FailedFuture(new RejectedExecutionException(
                    "Queue limit " + queueLimit + " reached; tracked tasks include " + entries));
            }
            future = new SubmittedTask(task);
            // Entries are keyed by identity, so resubmitting the same task instance overwrites its
            // entry, though the earlier future still runs.
            tracked.put(task, future);
        }
        // The two-argument remove drops the entry only while it still maps to this future, so a
        // finishing older future won't untrack a newer submission of the same task.
        future.addListener(() -> tracked.remove(task, future), InlineExecutor.INSTANCE);
        after.addListener(() -> executor.execute(future), InlineExecutor.INSTANCE);
        return future;
    }

    public void cancelTask(Callable task) {
        ListenableFuture future = (ListenableFuture) tracked.remove(task);
        // cancel(false) doesn't interrupt a task that is already running.
        if (future != null) future.cancel(false);
    }

    public boolean isTaskTracked(Callable task) {
        return tracked.containsKey(task);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setQueueLimit(int queueLimit) {
        this.queueLimit = queueLimit;
    }

    public void setExceptionEntriesLimit(int exceptionEntriesLimit) {
        this.exceptionEntriesLimit = exceptionEntriesLimit;
    }
}
