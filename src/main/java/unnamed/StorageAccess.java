package unnamed;

/** Gives the storage logger the URI storage it measures files with. */
public final class StorageAccess {
    public final UriStorage mobStore;

    public StorageAccess(UriStorage mobStore) {
        this.mobStore = mobStore;
    }
}
