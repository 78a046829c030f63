package unnamed;

/** The download status of a safety model role, and its name for the log. */
public final class DownloadStatusUtil {
    public static final int NOT_DOWNLOADED = 0;
    public static final int DOWNLOADED = 1;

    private DownloadStatusUtil() {
    }

    public static String toStatusName(int status) {
        return status == DOWNLOADED ? "DOWNLOADED" : "NOT_DOWNLOADED";
    }
}
