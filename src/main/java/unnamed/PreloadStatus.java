/*
 * A mutable record filled in through its setters and written to the log through toString. Its
 * fields are package-visible and start at zero, or at null for featureSet.
 */
package unnamed;

/** What applying the preloaded data files to a manifest found; Preloader logs it. */
public final class PreloadStatus {
    int errorCode;
    FeatureSet featureSet;
    int readyCount;
    int missingCount;
    int pendingCount;
    int failedCount;
    long totalSize;
    long downloadedSize;

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setFeatureSet(FeatureSet featureSet) {
        this.featureSet = featureSet;
    }

    public final void setReadyCount(int readyCount) {
        this.readyCount = readyCount;
    }

    public final void setMissingCount(int missingCount) {
        this.missingCount = missingCount;
    }

    public final void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public final void setFailedCount(int failedCount) {
        this.failedCount = failedCount;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public final void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    @Override
    public String toString() {
        // featureSet is printed through its own toString, or as null if never set, under the label
        // buildIds; %d formats the int counts and the long sizes alike.
        return String.format("errorCode=%d buildIds=%s ready=%d missing=%d pending=%d failed=%d size=%d preloaded=%d",
                errorCode, featureSet, readyCount, missingCount, pendingCount, failedCount, totalSize, downloadedSize);
    }
}
