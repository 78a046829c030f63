package unnamed;

/** One of the two stores of shared file entries that SyncContext keeps in step. */
public interface SyncSource {
    default ListenableFuture a() {
        return getAllEntries();
    }

    /** The key of every entry. */
    ListenableFuture c();

    ListenableFuture getAllEntries();

    ListenableFuture getEntry(FileGroupVersion key);

    ListenableFuture getEntriesFor(FeatureSet keys);

    ListenableFuture removeEntry(FileGroupVersion key);
}
