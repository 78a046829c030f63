package unnamed;

/** What the timed tasks of a monitored executor need to report a deadlock. */
public final class MonitorOptions {
    public final ExecutorConfig config;
    public final ExecutorHolder2 holder;
    public final ListeningThreadFactory taskSet;
    public final boolean includeTaskName;

    public MonitorOptions(ExecutorConfig config, ExecutorHolder2 holder, ListeningThreadFactory taskSet, boolean includeTaskName) {
        this.config = config;
        this.holder = holder;
        this.taskSet = taskSet;
        this.includeTaskName = includeTaskName;
    }
}
