// Stand-in for the bundled work scheduler.
package unnamed;

/** A piece of work as the runtime keeps it. */
public abstract class WorkerEntry {
    public final WorkItem item;

    WorkerEntry(WorkItem item) {
        this.item = item;
    }
}
