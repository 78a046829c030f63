package unnamed;

/** The status of each shared file, by its FileGroupVersion key. Every call answers with a future. */
public interface FileStore {
    /** Every stored key. */
    ListenableFuture getAll();

    /** Stores the status under the key; Boolean. */
    ListenableFuture write(FileGroupVersion key, GroupStatusInfo status);
}
