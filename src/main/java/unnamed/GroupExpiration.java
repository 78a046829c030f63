/*
 * Pairs a stored file group's key with its metadata, both fixed at construction. Every getter is
 * an alias that returns one of the two fields.
 */
package unnamed;

/** A stored file group: its key with its metadata; each getter has its other names. */
public final class GroupExpiration {
    private final GroupKey key;
    private final GroupMetadata metadata;

    /**
     * Neither argument is checked, so a null key or null metadata is stored and returned as is.
     */
    public GroupExpiration(GroupKey key, GroupMetadata metadata) {
        this.key = key;
        this.metadata = metadata;
    }

    public final GroupKey getGroupKey() {
        return key;
    }

    public final GroupKey getKey() {
        return key;
    }

    public final GroupKey b() {
        return key;
    }

    public final GroupMetadata getGroupMetadata() {
        return metadata;
    }

    public final GroupMetadata getMetadata() {
        return metadata;
    }

    public final GroupMetadata getGroup() {
        return metadata;
    }

    public final GroupMetadata metadata() {
        return metadata;
    }

    public final GroupMetadata a() {
        return metadata;
    }
}
