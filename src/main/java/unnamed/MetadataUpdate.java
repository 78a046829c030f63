package unnamed;

/** An update of the stored metadata made from a downloaded group. */
public final class MetadataUpdate {
    public final FileGroup group;

    public MetadataUpdate(FileGroup group) {
        this.group = group;
    }
}
