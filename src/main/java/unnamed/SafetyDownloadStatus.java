package unnamed;

/** The download status of one safety model role; DownloadStatusUtil names its values. */
public final class SafetyDownloadStatus {
    public final int status;

    public SafetyDownloadStatus(int status) {
        this.status = status;
    }
}
