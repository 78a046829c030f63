package unnamed;

/**
 * The backoff types under the names EarlyDownloadScheduler gives them, after the request that
 * uses each. Preload backs off exponentially, as the preload receiver's request for the same
 * worker does; download takes the other type.
 */
public enum BackoffMode {
    DOWNLOAD(BackoffType.LINEAR),
    PRELOAD(BackoffType.EXPONENTIAL);

    final BackoffType type;

    BackoffMode(BackoffType type) {
        this.type = type;
    }
}
