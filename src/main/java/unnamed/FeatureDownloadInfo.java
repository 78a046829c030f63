/*
 * Value holding a feature's total file size and the bytes downloaded so far, with equals, hashCode
 * and toString based on both fields.
 */
package unnamed;

public final class FeatureDownloadInfo {
  private long totalFileSize;
  private long downloadedSize;

  /**
   * Leaves both sizes at zero.
   */
  public FeatureDownloadInfo() {}

  public final long getDownloadedSize() {
    return downloadedSize;
  }

  public final long getTotalFileSize() {
    return totalFileSize;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeatureDownloadInfo) {
      FeatureDownloadInfo other = (FeatureDownloadInfo) o;
      if (totalFileSize == other.getTotalFileSize() && downloadedSize == other.getDownloadedSize()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long downloadedSize = this.downloadedSize;
    long totalFileSize = this.totalFileSize;
    // Each long is folded to an int by XORing its high and low halves; 0xf4243 is 1000003, so the
    // total's folded value is XORed with and multiplied by 1000003, then XORed with the downloaded
    // value. Equal objects hash equal because both fields feed in.
    return (int) (downloadedSize ^ downloadedSize >>> 32)
        ^ ((int) (totalFileSize ^ totalFileSize >>> 32) ^ 0xf4243) * 1000003;
  }

  @Override
  public final String toString() {
    return "FeatureDownloadInfo{totalFileSize=" + totalFileSize + ", downloadedSize=" + downloadedSize + "}";
  }

  public FeatureDownloadInfo(long totalFileSize, long downloadedSize) {
    this();
    this.totalFileSize = totalFileSize;
    this.downloadedSize = downloadedSize;
  }
}
