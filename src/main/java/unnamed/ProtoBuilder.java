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

    // The file groups of a file group key, and the group map of the file groups metadata.
    public final <B extends GeneratedBuilder> B addAllFileGroups(Iterable<?> fileGroups) {
        return addAllTo("fileGroups", fileGroups);
    }

    public final <B extends GeneratedBuilder> B removeGroup(String key) {
        return removeFrom("groups", key);
    }
}
