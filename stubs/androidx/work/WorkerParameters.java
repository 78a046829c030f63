// Stand-in for androidx.work.WorkerParameters: what the in-process scheduler (unnamed.WorkScheduler)
// hands each worker it makes, namely the work's id, its tags and how many runs came before this
// one.
package androidx.work;

import java.util.Set;
import java.util.UUID;

public final class WorkerParameters {
    public final UUID id;
    public final Set<String> tags;
    public final int runAttemptCount;

    public WorkerParameters(UUID id, Set<String> tags, int runAttemptCount) {
        this.id = id;
        this.tags = tags;
        this.runAttemptCount = runAttemptCount;
    }
}
