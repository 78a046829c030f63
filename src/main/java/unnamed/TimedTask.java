package unnamed;

import java.util.concurrent.Future;

/** Runs a task while a check waits on the scheduler; a task still running when it fires is reported. */
public final class TimedTask implements Runnable {
    public final MonitorOptions options;
    public final Runnable task;

    public TimedTask(MonitorOptions options, Runnable task) {
        this.options = options;
        this.task = task;
    }

    @Override
    public void run() {
        ExecutorConfig config = options.config;
        Future check = options.holder.scheduler.schedule(
            new DispatchRunnable2(this, Thread.currentThread(), 5), config.timeoutAmount(), config.timeoutUnit());
        try {
            task.run();
        } finally {
            check.cancel(false);
        }
    }
}
