package unnamed;

/**
 * The step FeatureCallback stage 2 runs on each stored group that is not downloaded yet, with the
 * controller, the enabled flag, the group's key and the step to go on with. What it did with them
 * is not in the first commit: it hands its input on unchanged.
 */
public final class RecordFunction implements AsyncFunction {
    public final GroupController controller;
    public final boolean enabled;
    public final GroupKey key;
    public final AsyncFunction next;

    public RecordFunction(GroupController controller, boolean enabled, GroupKey key, AsyncFunction next) {
        this.controller = controller;
        this.enabled = enabled;
        this.key = key;
        this.next = next;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return MddUtil.immediateFuture(input);
    }
}
