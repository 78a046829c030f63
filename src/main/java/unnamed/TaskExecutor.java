package unnamed;

/** Runs the tasks handed to it (DispatchRunnable2 kinds 2 and 3). */
public interface TaskExecutor {
    void execute(Runnable task);
}
