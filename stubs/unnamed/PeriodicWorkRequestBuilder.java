// Stand-in for the bundled work scheduler.
package unnamed;

import java.time.Duration;

/** Builds a request that runs workerClass once per period until it is cancelled. */
public final class PeriodicWorkRequestBuilder extends WorkRequestBuilder {
    private final long periodMillis;

    public PeriodicWorkRequestBuilder(Class workerClass, Duration period) {
        super(workerClass);
        this.periodMillis = period.toMillis();
    }

    @Override
    public final WorkItem build() {
        return new PeriodicWorkRequest(this, periodMillis);
    }
}
