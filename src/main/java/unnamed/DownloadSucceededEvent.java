package unnamed;

/** Signals that an early download succeeded. */
public final class DownloadSucceededEvent {
}
