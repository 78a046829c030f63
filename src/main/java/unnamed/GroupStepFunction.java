package unnamed;

/**
 * Kind 19 is SharedFileMigrator's getFile in its comparing state: first holds the first store's
 * outcome, and both outcomes go to handleResult. What kind 16, run on a GroupController's
 * subscribed groups, did is not in the first commit: it hands its input on unchanged.
 */
public final class GroupStepFunction implements AsyncFunction {
    private final Object owner;
    private final Object first;
    private final int kind;

    public GroupStepFunction(Object owner, Object first, int kind) {
        this.owner = owner;
        this.first = first;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        if (kind == 19) {
            return ((SharedFileMigrator) owner).handleResult((SyncRequest) first, (SyncRequest) input, ConfigConstants.GET_ENTRY_MISMATCH);
        }
        return MddUtil.immediateFuture(input);
    }
}
