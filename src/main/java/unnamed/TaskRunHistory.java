package unnamed;

/** When each background task last ran, as the storage usage report sends it. */
public final class TaskRunHistory {
    private final dmb lastRunTimestamps;

    public TaskRunHistory(dmb lastRunTimestamps) {
        this.lastRunTimestamps = lastRunTimestamps;
    }

    public final dmb lastRunTimestamps() {
        return lastRunTimestamps;
    }
}
