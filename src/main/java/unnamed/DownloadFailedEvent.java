package unnamed;

/** Signals that an early download failed: the early download worker's run is retried. */
public final class DownloadFailedEvent extends RetryResult {
}
