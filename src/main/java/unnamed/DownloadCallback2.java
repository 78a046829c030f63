package unnamed;

/** What the program's own client tells about the download of a feature it prepares. */
public interface DownloadCallback2 {
    /** The feature is downloaded and can be used. */
    void invoke();

    /** The feature cannot be downloaded. */
    void onFailure(Exception e);
}
