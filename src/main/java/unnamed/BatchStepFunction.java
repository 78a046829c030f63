package unnamed;

import java.util.List;

/**
 * Runs once SyncContext's primary store has read each of the keys (GroupTaskFunction kind 6),
 * with the keys, the reads' futures and the flag it was started with. What it did with them is
 * not in the first commit: it hands the flag on.
 */
public final class BatchStepFunction implements AsyncCallable {
    private final SyncContext context;
    private final List<FileGroupVersion> keys;
    private final List<ListenableFuture> reads;
    private final Boolean flag;
    private final int kind;

    public BatchStepFunction(SyncContext context, List<FileGroupVersion> keys, List<ListenableFuture> reads, Boolean flag, int kind) {
        this.context = context;
        this.keys = keys;
        this.reads = reads;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture call() {
        return MddUtil.immediateFuture(flag);
    }
}
