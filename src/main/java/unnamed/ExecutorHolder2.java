package unnamed;

import java.util.ArrayList;

/**
 * The executors' thread monitoring settings: the bound thread listener (monitoring is on only when
 * one is bound), the report sink and the scheduler that times monitored tasks.
 */
public final class ExecutorHolder2 {
    /** Read only to make sure the class is initialized. */
    public static int DEFAULT_CODE;

    public final MaybeValue threadListener;
    public final MaybeValue reports;
    public final Dispatcher scheduler;

    public ExecutorHolder2(MaybeValue threadListener, MaybeValue reports, Dispatcher scheduler) {
        this.threadListener = threadListener;
        this.reports = reports;
        this.scheduler = scheduler;
    }

    /**
     * The other threads' stacks go with the report as suppressed exceptions. The report is thrown
     * on the scheduler's thread, so it reaches that thread's uncaught exception handler.
     */
    public static void handleDeadlock(ExecutorHolder2 holder, ArrayList threads, DeadlockReport report) {
        for (Object thread : threads) {
            report.addSuppressed(new DeadlockException((Thread) thread, ThreadStacks.captureStack((Thread) thread)));
        }
        holder.scheduler.execute(new DeferredTask(report, 16));
    }
}
