/*
 * Waits for a preceding Void step, then forwards its stored group key, metadata, data file,
 * version and store to the controller's y and returns that future.
 */
package unnamed;

public final class StartFunction implements AsyncFunction {
    public final GroupController manager;
    public final GroupKey groupKey;
    public final GroupMetadata metadata;
    public final DataFile key;
    public final FileGroupVersion version;
    public final GroupStore store;

    public StartFunction(GroupController manager, GroupKey groupKey, GroupMetadata metadata, DataFile key, FileGroupVersion version, GroupStore store) {
        this.manager = manager;
        this.groupKey = groupKey;
        this.metadata = metadata;
        this.key = key;
        this.version = version;
        this.store = store;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        Void v = (Void) obj;
        return this.manager.y(this.groupKey, this.metadata, this.key, this.version, this.store);
    }
}
