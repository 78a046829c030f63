/*
 * Predicate that keeps FileGroup objects whose buildId equals the groupId fixed at construction;
 * for example, IdPredicate(7) accepts a group with buildId 7 and rejects 8.
 */
package unnamed;

import com.google.android.apps.aicore.service.impl.AiCoreDataUpdateShutdownWorker;


import java.util.function.Predicate;

public final class IdPredicate implements Predicate {
    public final long groupId;

    public IdPredicate(long groupId) {
        this.groupId = groupId;
    }

    /**
     * and, negate and or delegate to the interface's default implementations, so combined predicates still
     * work.
     */
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        return Predicate.super.negate();
    }

    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // An object that is not a FileGroup causes a ClassCastException rather than a false
        // result.
        FileGroup fileGroup = (FileGroup) obj;
        don logger = AiCoreDataUpdateShutdownWorker.logger;
        return fileGroup.buildId == this.groupId;
    }
}
