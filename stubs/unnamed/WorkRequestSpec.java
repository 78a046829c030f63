// Stand-in for the bundled work scheduler.
package unnamed;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * A work request while it is built: the worker class, tags, constraints, initial delay and
 * backoff. Each build() copies them into a new WorkItem, so a builder can be built again.
 */
public abstract class WorkRequestSpec {
    final Class workerClass;
    final Set<String> tags = new LinkedHashSet<>();
    ConstraintsBuilder.Constraints constraints = new ConstraintsBuilder().build();
    long initialDelayMillis;
    // Without setBackoff, retries wait 30 s and double for each attempt.
    BackoffType backoffType = BackoffType.EXPONENTIAL;
    long backoffMillis = 30_000L;

    WorkRequestSpec(Class workerClass) {
        this.workerClass = workerClass;
    }

    public final WorkRequestSpec addTag(String tag) {
        tags.add(tag);
        return this;
    }

    public final WorkRequestSpec setConstraints(ConstraintsBuilder.Constraints constraints) {
        this.constraints = constraints;
        return this;
    }

    public final WorkRequestSpec setInitialDelay(Duration delay) {
        this.initialDelayMillis = delay.toMillis();
        return this;
    }

    public final WorkRequestSpec setBackoff(BackoffType type, long backoff, TimeUnit unit) {
        this.backoffType = type;
        this.backoffMillis = unit.toMillis(backoff);
        return this;
    }

    public final WorkRequestSpec setBackoffCriteria(BackoffMode mode, long backoff, TimeUnit unit) {
        return setBackoff(mode.type, backoff, unit);
    }

    public WorkItem build() {
        return new OneTimeWorkRequest(this);
    }
}
