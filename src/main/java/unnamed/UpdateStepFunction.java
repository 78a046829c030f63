package unnamed;

/**
 * Kind 17 is SharedFileMigrator's updateFile in its comparing state: the update the first store
 * answered (input) is made on migratedStore too and both outcomes go to handleResult. What kind 0,
 * run by GroupTaskFunction on a GroupController, did is not in the first commit: it hands its
 * input on unchanged.
 */
public final class UpdateStepFunction implements AsyncFunction {
    private final Object owner;
    private final GroupKey key;
    private final Object value;
    private final int kind;

    public UpdateStepFunction(Object owner, GroupKey key, Object value, int kind) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        if (kind != 17) {
            return MddUtil.immediateFuture(input);
        }
        SharedFileMigrator migrator = (SharedFileMigrator) owner;
        ListenableFuture second = migrator.migratedStore.updateFile(key, (GroupMetadata) value);
        return fpq.df(migrator.wrapWithFallback(second), result -> migrator.handleResult((SyncRequest) input, (SyncRequest) result, ConfigConstants.ENTRY_UPDATE_MISMATCH), migrator.executor);
    }
}
