package unnamed;

/**
 * The step SwitchCallback kind 13 runs when a file's record is missing. What it did with what it
 * holds is not in the first commit: it hands its input on unchanged.
 */
public final class MetadataFunction implements AsyncFunction {
    private final Object owner;
    private final GroupMetadata group;
    private final GroupExpiration expiration;
    private final int kind;

    public MetadataFunction(Object owner, GroupMetadata group, GroupExpiration expiration, int kind) {
        this.owner = owner;
        this.group = group;
        this.expiration = expiration;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return MddUtil.immediateFuture(input);
    }
}
