package unnamed;

/** A group's metadata before and after a reload (CallbackFunction kind 8). */
public final class MetadataMerger {
    public final GroupMetadata previous;
    public final GroupMetadata current;

    public MetadataMerger(GroupMetadata previous, GroupMetadata current) {
        this.previous = previous;
        this.current = current;
    }
}
