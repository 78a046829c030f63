package unnamed;

/**
 * Asks MddClient for the groups whose name starts with a prefix, or, in the download steps, names
 * one group with its listener and file source.
 */
public class GroupRequest {
    public final OptionalValue groupNamePrefixOptional;
    public final boolean includeStale;
    public final boolean pendingOnly;
    public final String groupName;
    public final MaybeValue listener;
    public final boolean forceUpdate;
    public final MaybeValue fileSource;

    GroupRequest(GroupRequestBuilder builder) {
        this.groupNamePrefixOptional = builder.groupNamePrefixOptional;
        this.includeStale = builder.includeStale;
        this.pendingOnly = builder.pendingOnly;
        this.groupName = builder.groupName;
        this.listener = builder.listener;
        this.forceUpdate = builder.forceUpdate;
        this.fileSource = builder.fileSource;
    }

    public static GroupRequestBuilder newBuilder() {
        return new GroupRequestBuilder();
    }
}
