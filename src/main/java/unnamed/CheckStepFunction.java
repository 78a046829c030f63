package unnamed;

/**
 * The calls without an argument of SharedFileMigrator's comparing state: runs the call the first
 * store answered (input) on migratedStore too and hands both outcomes to handleResult. Kind 0 is
 * getGroups, 2 clearAll and 3 getDownloaded.
 */
public final class CheckStepFunction implements AsyncFunction {
    private final SharedFileMigrator migrator;
    private final int mismatchCode;
    private final int kind;

    public CheckStepFunction(SharedFileMigrator migrator, int mismatchCode, int kind) {
        this.migrator = migrator;
        this.mismatchCode = mismatchCode;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        GroupMetadataStore store = migrator.migratedStore;
        ListenableFuture second = kind == 0 ? store.getGroups() : kind == 2 ? store.clearAll() : store.getDownloaded();
        return fpq.df(migrator.wrapWithFallback(second), result -> migrator.handleResult((SyncRequest) input, (SyncRequest) result, mismatchCode), migrator.executor);
    }
}
