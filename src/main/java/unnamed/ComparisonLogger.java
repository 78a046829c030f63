/*
 * Finishes a paired read: it takes a second SyncRequest and compares it with the stored first
 * result using the comparator. When LogUtil.sample(10000L) passes, it logs matchCode on a match
 * and mismatchCode otherwise. The owner's flags are refreshed on every call. The returned future
 * holds only the first result's list or error, so newResult affects nothing but the logged event.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Records whether two results match and passes on the first one.
 */
public final class ComparisonLogger
        implements dxc {
    public final SyncContext owner;
    public final SyncRequest result;
    public final Comparator comparator;
    public final int matchCode;
    public final int mismatchCode;

    public ComparisonLogger(final SyncContext owner,
                            final SyncRequest result,
                            final Comparator comparator,
                            final int matchCode,
                            final int mismatchCode) {
        this.owner = owner;
        this.result = result;
        this.comparator = comparator;
        this.matchCode = matchCode;
        this.mismatchCode = mismatchCode;
    }

    @Override
    public ListenableFuture a(final Object input) {
        // input is the second result and this.result the first, fixed at construction;
        // FileGroupStep kind 0 builds this class with its retryCount and maxRetries as the two
        // codes.
        final SyncRequest newResult = (SyncRequest) input;
        final SyncContext owner = this.owner;
        owner.flags.refresh();
        if (LogUtil.sample(10000L)) {
            if (SyncRequest.sameResult(this.result, newResult, this.comparator)) {
                owner.eventLogger.logEvent(this.matchCode);
            }
            else {
                owner.eventLogger.logEvent(this.mismatchCode);
            }
        }
        if (this.result.success) {
            final List groupKeys = (List) this.result.value();
            // getClass() throws NullPointerException for a null list before any future is built;
            // the error branch does the same for a null error.
            groupKeys.getClass();
            final ListenableFuture valueHolder = MddUtil.immediateFuture(groupKeys);
            return valueHolder;
        }
        else {
            final Object err = this.result.error();
            err.getClass();
            final ListenableFuture valueHolder2 = MddUtil.immediateFailedFuture((Throwable) err);
            return valueHolder2;
        }
    }
}
