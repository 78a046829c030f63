package unnamed;

/** What one executor group asks for: its name, thread count, monitoring and thread priority. */
public final class ExecutorOptions {
    public final String groupName;
    public final int threadCount;
    public final boolean monitored;
    public final ExecutorKind priority;

    public ExecutorOptions(String groupName, int threadCount, boolean monitored, ExecutorKind priority) {
        this.groupName = groupName;
        this.threadCount = threadCount;
        this.monitored = monitored;
        this.priority = priority;
    }

    public static ExecutorOptions of(String groupName, int threadCount, boolean monitored) {
        return new ExecutorOptions(groupName, threadCount, monitored, ExecutorKind.DEFAULT);
    }
}
