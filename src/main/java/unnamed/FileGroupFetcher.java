package unnamed;

/** Finds the features whose file groups a manifest (GroupList) holds. */
public interface FileGroupFetcher {
    ListenableFuture fetchFileGroups(GroupList groupList);
}
