// Stand-in for the bundled work scheduler.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/** A built work request. periodMillis is 0 for work that runs once. */
public class WorkItem {
    final UUID id = UUID.randomUUID();
    final Class workerClass;
    final Set<String> tags;
    final ConstraintsBuilder.Constraints constraints;
    final long initialDelayMillis;
    final BackoffType backoffType;
    final long backoffMillis;
    final long periodMillis;

    WorkItem(WorkRequestSpec spec, long periodMillis) {
        this.workerClass = spec.workerClass;
        this.tags = Collections.unmodifiableSet(new LinkedHashSet<>(spec.tags));
        this.constraints = spec.constraints;
        this.initialDelayMillis = spec.initialDelayMillis;
        this.backoffType = spec.backoffType;
        this.backoffMillis = spec.backoffMillis;
        this.periodMillis = periodMillis;
    }

    /** Whether the work waits for any device state before it runs. */
    public final boolean needsTracking() {
        return !constraints.isEmpty();
    }
}
