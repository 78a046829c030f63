package unnamed;

/**
 * A step of the expiration and GroupController chains that holds its owner, a value and its kind.
 * What it did with them is not in the first commit: it hands its input on unchanged.
 */
public final class GroupFilter implements AsyncFunction {
    public final Object owner;
    public final Object value;
    public final int kind;

    public GroupFilter(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return MddUtil.immediateFuture(input);
    }
}
