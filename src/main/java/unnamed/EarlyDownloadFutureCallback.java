/*
 * Reports the outcome of an early download future. It records a status for the download id in the
 * client's settings, then sets a success or failure event on the shared latch. On failure it also
 * logs the cause.
 */
package unnamed;

public final class EarlyDownloadFutureCallback implements ResultListener {

    final int downloadId;
    final CompletionLatch eventBus;
    final AiCoreClient2 client;

    public EarlyDownloadFutureCallback(AiCoreClient2 client, int downloadId, CompletionLatch eventBus) {
        this.downloadId = downloadId;
        this.eventBus = eventBus;
        this.client = client;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // Failure records status 4 and success records status 3, each passed through
        // FeatureMapper.zeroBased before being stored.
        this.client.settings.recordDownloadStatus(this.downloadId, FeatureMapper.zeroBased(4));

        DownloadFailedEvent event = new DownloadFailedEvent();
        this.eventBus.set(event);

        LogHelper.logSiteWithCause(AiCoreClient2.logger.atSevere(), "Download failed. Retry later.", 'k', throwable);
    }

    @Override
    public final void onSuccess(Object ignored) {
        this.client.settings.recordDownloadStatus(this.downloadId, FeatureMapper.zeroBased(3));

        DownloadSucceededEvent event = new DownloadSucceededEvent();
        this.eventBus.set(event);
    }
}
