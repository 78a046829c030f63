// Stand-in for the bundled work scheduler.
package unnamed;

/** The cancel steps that the work runtime's own tasks run. */
public final class TaskUtil {
    private TaskUtil() {
    }

    /** Cancels the work with that id and all work chained after it. */
    public static void handleId(WorkRuntime runtime, String id) {
        ((WorkScheduler) runtime).cancelWorkById(id);
    }

    /**
     * Follows a cancel. The runtime times each enqueued work itself and a cancel ends the
     * chained work at once, so no pending work has to be handed to it again.
     */
    public static void finish(WorkRuntime runtime) {
    }

    /** The key under which one work item is tracked. */
    public static Object keyOf(WorkItem item) {
        return item.id;
    }
}
