package unnamed;

/** The size and network conditions of a file download, as CallbackFunction kind 9 records them. */
public interface FileStatsSource {
    long getSizeBytes();

    /** One-based; 0 has no value. */
    int getConnectivity();

    boolean isMetered();

    boolean isRoaming();

    boolean isBackground();

    /** One-based; 0 has no value. */
    int getState();
}
