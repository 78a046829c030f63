// Stand-in for the bundled work scheduler.
package unnamed;

/** A request that runs its worker once, retries aside. */
public final class OneTimeWorkRequest extends WorkItem {
    OneTimeWorkRequest(WorkRequestSpec spec) {
        super(spec, 0L);
    }
}
