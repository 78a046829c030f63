package unnamed;

/** Whether a scheduled task has finished or been cancelled. */
public final class TaskState {
    public volatile boolean cancelled;
    public volatile boolean finished;
}
