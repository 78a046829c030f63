package unnamed;

/** Signals that an early download succeeded: the early download worker's run succeeds. */
public final class DownloadSucceededEvent extends SuccessResult {
}
