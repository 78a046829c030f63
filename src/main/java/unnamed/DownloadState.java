package unnamed;

/** Whether a file group is downloaded or still pending. */
public enum DownloadState {
    PENDING,
    DOWNLOADED
}
