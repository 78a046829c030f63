package unnamed;

/** Signals that an early download failed. */
public final class DownloadFailedEvent {
}
