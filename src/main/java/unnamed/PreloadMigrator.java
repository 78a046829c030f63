package unnamed;

/**
 * Moves a preloaded data file into the download store (MddDownloadTask 14 and 15) and records
 * each file's MigrationOutcome. Nothing in this version builds one.
 */
public abstract class PreloadMigrator {
    public static final LogTag LOGGER = LogTag.forName("PreloadMigrator");
    public UriStorage fileStorage;
    public PreloadManager preloadManager;

    public abstract void logSuccess(PreloadEntry entry, int outcome);

    public abstract void logFailure(PreloadEntry entry, int outcome, int errorCode);
}
