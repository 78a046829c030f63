package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * In SharedFileMigrator's comparing state, runs the call the first store answered (input) on
 * migratedStore too and hands both outcomes to handleResult, or to handleComparedResult with the
 * comparator it holds for list results. The kind names the call; arg is its argument.
 */
public final class CompareStepFunction implements AsyncFunction {
    private final SharedFileMigrator migrator;
    private final Object arg;
    private final int mismatchCode;
    private final int kind;

    public CompareStepFunction(SharedFileMigrator migrator, Object arg, int mismatchCode, int kind) {
        this.migrator = migrator;
        this.arg = arg;
        this.mismatchCode = mismatchCode;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        GroupMetadataStore store = migrator.migratedStore;
        ListenableFuture second;
        switch (kind) {
            case 1:
                second = store.getPending();
                break;
            case 4:
                second = store.removeFiles((List) arg);
                break;
            case 7:
                second = store.removeFile((GroupKey) arg);
                break;
            case 9:
                second = store.getSubscribed();
                break;
            case 10:
                second = store.addFiles((List) arg);
                break;
            default:
                second = store.downloadGroup((GroupMetadata) arg);
                break;
        }
        SyncRequest first = (SyncRequest) input;
        return fpq.df(migrator.wrapWithFallback(second), result -> arg instanceof Comparator
                ? migrator.handleComparedResult(first, (SyncRequest) result, (Comparator) arg, mismatchCode)
                : migrator.handleResult(first, (SyncRequest) result, mismatchCode), migrator.executor);
    }
}
