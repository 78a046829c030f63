// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** Whether a file group is downloaded or still pending. */
public enum DownloadState {
    PENDING,
    DOWNLOADED
}
