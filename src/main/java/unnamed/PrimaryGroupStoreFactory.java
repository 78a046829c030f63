package unnamed;

/** Yields the store that SharedFileMigrator reads first. */
public interface PrimaryGroupStoreFactory {
    GroupMetadataStore a();
}
