package unnamed;

import java.util.concurrent.Executor;

/**
 * Keeps two stores of shared file entries in step while they are migrated: each call is served by
 * primaryStore, and a sample of the calls is compared with secondaryStore and logged as a match or
 * a mismatch. Several members stand under two names, as the callers spell them.
 */
public final class SyncContext {
    public final SyncSource primaryStore;
    public final SyncSource b;
    public final SyncSource secondaryStore;
    public final SyncSource c;
    public final EventLogger eventLogger;
    public final ConfigStore flags;
    public final Executor executor;
    public final Executor d;

    public SyncContext(SyncSource primaryStore, SyncSource secondaryStore, EventLogger eventLogger, ConfigStore flags, Executor executor) {
        this.primaryStore = this.b = primaryStore;
        this.secondaryStore = this.c = secondaryStore;
        this.eventLogger = eventLogger;
        this.flags = flags;
        this.executor = this.d = executor;
    }

    /** The store's outcome, value or failure, as a SyncRequest. */
    public ListenableFuture wrapWithFallback(ListenableFuture future) {
        return fpq.db(fpq.de(future, new MapFunction(13), executor), Exception.class, new MapFunction(14), executor);
    }

    public ListenableFuture b(ListenableFuture future) {
        return wrapWithFallback(future);
    }

    /** Logs whether the two outcomes match; the caller gets the primary store's. */
    public ListenableFuture handleResult(SyncRequest primary, SyncRequest secondary, int mismatchCode) {
        flags.refresh();
        if (LogUtil.sample(10000L)) {
            eventLogger.logEvent(primary.equals(secondary) ? ConfigConstants.RESULT_MATCH : mismatchCode);
        }
        return primary.success ? MddUtil.immediateFuture(primary.value()) : MddUtil.immediateFailedFuture((Throwable) primary.error());
    }
}
