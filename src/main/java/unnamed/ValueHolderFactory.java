package unnamed;

/** Yields the migration state that picks SharedFileMigrator's store. */
public interface ValueHolderFactory {
    ValueHolder a();
}
