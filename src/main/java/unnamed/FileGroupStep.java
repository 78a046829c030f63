/*
 * Implements a() as one step whose behaviour stepKind selects. Kind 0 finishes a paired entry read
 * on a SyncContext: it reads all entries from secondaryStore and chains a ComparisonLogger. Kind 1
 * continues a group's file subscription through GroupController.subscribeFiles with the next
 * attempt number. Any other kind, when f() on its input is true, starts owner's a() and chains an
 * EntryWriter. group and owner are plain Object fields whose real types depend on stepKind, so a
 * kind paired with the wrong constructor fails with ClassCastException when a() runs.
 */
package unnamed;

import java.util.Comparator;
import java.util.concurrent.Executor;

/**
 * Runs a follow-up step chosen by {@code stepKind}.
 */
public final class FileGroupStep
        implements dxc {
    public final Object group;
    public final Object owner;
    private final int stepKind;
    public final int retryCount;
    public final int maxRetries;

    /**
     * compareFunction is stored in owner; kind 0 later casts it to Comparator and group to
     * SyncContext.
     */
    public FileGroupStep(final Object group, final Object compareFunction, final int i, final int maxRetries, final int stepKind) {
        this.stepKind = stepKind;
        this.group = group;
        this.owner = compareFunction;
        this.retryCount = i;
        this.maxRetries = maxRetries;
    }

    public FileGroupStep(final GroupController fileGroupManager, final GroupMetadata group, final int i, final int maxRetries, final int stepKind) {
        this.stepKind = stepKind;
        this.owner = fileGroupManager;
        this.group = group;
        this.retryCount = i;
        this.maxRetries = maxRetries;
    }

    @Override
    public ListenableFuture a(final Object input) {
        switch (this.stepKind) {
            case 0 -> {
                // Here input is the first result of the pair. The ComparisonLogger built below
                // gets it together with retryCount as its match code and maxRetries as its
                // mismatch code.
                final SyncContext syncContext = (SyncContext) this.group;
                final ListenableFuture remoteResult = syncContext.secondaryStore.getAllEntries();
                final ListenableFuture listenableFuture2 = syncContext.wrapWithFallback(remoteResult);
                final Executor executor = syncContext.executor;
                final ComparisonLogger booleanFunction1 = new ComparisonLogger(syncContext, (SyncRequest) input, (Comparator) this.owner, this.retryCount, this.maxRetries);
                final ListenableFuture futureValueHolder1 = fpq.df(listenableFuture2, booleanFunction1, executor);
                return futureValueHolder1;
            }
            case 1 -> {
                final boolean flag = (Boolean) input;
                final GroupMetadata group = (GroupMetadata) this.group;
                // A false input ends the chain with a FALSE future rather than a failure, after
                // logging the group name. Unboxing a null input throws NullPointerException.
                if (!flag) {
                    LogUtil.logError("%s: Subscribing to file failed for group: %s", "FileGroupManager", group.groupName);
                    final ListenableFuture valueHolder2 = MddUtil.immediateFuture(Boolean.FALSE);
                    return valueHolder2;
                }
                final GroupController fileGroupManager = (GroupController) this.owner;
                final int i2 = this.retryCount;
                // Each successful step asks for the next attempt with maxRetries unchanged:
                // retryCount 2 becomes 3.
                return fileGroupManager.subscribeFiles(group, i2 + 1, this.maxRetries);
            }
            default -> {
                final djd optional1 = (djd) input;
                // When f() on the input is false the chain ends at dyl.a without touching owner or
                // group.
                if (!optional1.f()) {
                    final ListenableFuture immediateFuture = dyl.a;
                    return immediateFuture;
                }
                final dxb object1 = (dxb) this.owner;
                final ListenableFuture listenableFuture = object1.a();
                final dba timedFuture2 = dba.d(listenableFuture);
                final EntryTarget groupTaskFunction = (EntryTarget) this.group;
                final int i = this.retryCount;
                final int j = this.maxRetries;
                // EntryWriter receives the group as an EntryTarget, both counters and the original
                // input, not the value produced by owner.
                final EntryWriter timerAsyncLoad1 = new EntryWriter(groupTaskFunction, i, j, optional1);
                final Executor executor7 = dxi.INSTANCE;
                final ListenableFuture listenableFuture1 = timedFuture2.e(timerAsyncLoad1, executor7);
                return listenableFuture1;
            }
        }
    }
}
