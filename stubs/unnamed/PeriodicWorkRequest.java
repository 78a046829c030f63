// Stand-in for the bundled work scheduler.
package unnamed;

/** A request that runs its worker once per period until it is cancelled. */
public final class PeriodicWorkRequest extends WorkItem {
    PeriodicWorkRequest(WorkRequestSpec spec, long periodMillis) {
        super(spec, periodMillis);
    }
}
