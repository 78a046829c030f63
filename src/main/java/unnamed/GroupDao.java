package unnamed;

import java.util.List;

/**
 * The stored groups as the expiration steps and GroupController read and write them. Every call
 * answers with a future.
 */
public interface GroupDao {
    /** The List of GroupExpiration, one per stored key. */
    ListenableFuture getAllEntries();

    /** The List of GroupMetadata whose files are in use besides those of the entries. */
    ListenableFuture getAllGroups();

    ListenableFuture getAllMetadata();

    /** Removes the groups of these keys; Boolean. */
    ListenableFuture removeAll(List keys);

    /** The stored keys. */
    ListenableFuture d();

    /** The GroupMetadata stored under the key, or null. */
    ListenableFuture g(GroupKey key);

    ListenableFuture i(GroupKey key);

    ListenableFuture a(GroupMetadata group);

    /** Writes the key back, changed; Boolean. */
    ListenableFuture updateGroup(GroupKey key);
}
