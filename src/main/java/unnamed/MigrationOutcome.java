package unnamed;

/**
 * The outcome of migrating a preloaded data file. Each value is its number plus one; 0 stands for
 * no value.
 */
public final class MigrationOutcome {
    public static final int MIGRATED = 1;
    public static final int FAILED = 2;
    public static final int DOWNLOAD_FAILED = 3;
    public static final int DECRYPTION_FAILED = 4;

    private MigrationOutcome() {
    }
}
