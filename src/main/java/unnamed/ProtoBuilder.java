package unnamed;

/** Another name of the message builder; see GeneratedBuilder. */
public abstract class ProtoBuilder extends BaseBuilder {
    // The list of entries of a scaled-entries or usage message.
    public final <B extends GeneratedBuilder> B setEntry(GeneratedBuilder entry) {
        return setIn("entries", 0, entry.build());
    }

    public final <B extends GeneratedBuilder> B setEntry(int index, Object entry) {
        return setIn("entries", index, entry);
    }

    // The file groups of a file group key, the group map of the file groups metadata and the status
    // map of the group status map.
    public final <B extends GeneratedBuilder> B addAllFileGroups(Iterable<?> fileGroups) {
        return addAllTo("fileGroups", fileGroups);
    }

    public final <B extends GeneratedBuilder> B putGroup(Object key, Object group) {
        return putIn("groups", key, group);
    }

    // The record map of a group's download failures.
    public final <B extends GeneratedBuilder> B putRecord(String key, Object record) {
        return putIn("records", key, record);
    }

    public final <B extends GeneratedBuilder> B removeGroup(String key) {
        return removeFrom("groups", key);
    }

    public final <B extends GeneratedBuilder> B putGroupStatus(String key, Object status) {
        return putIn("statuses", key, status);
    }
}
