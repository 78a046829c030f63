/*
 * Runs after a first download attempt. A DownloadFailedEvent starts a background download through
 * the model store, and that future becomes the next step of the chain. Any other event is treated
 * as success.
 */
package unnamed;

public final class EarlyDownloadRetryFunction implements AsyncTransform {

    public final AiCoreClient2 client;

    public final CompletionLatch eventBus;

    public final int downloadId;

    public EarlyDownloadRetryFunction(AiCoreClient2 client, CompletionLatch eventBus, int downloadId) {
        this.client = client;
        this.eventBus = eventBus;
        this.downloadId = downloadId;
    }

    @Override
    public final ListenableFuture apply(Object event) {
        // instanceof is false for null, so a null event takes the success path below.
        boolean isFailed = event instanceof DownloadFailedEvent;
        AiCoreClient2 aiCoreClient = this.client;

        if (isFailed) {
            LogHelper.logSite(AiCoreClient2.logger.atInfo(), "Retry early download in background", 'u');
            return aiCoreClient.modelStore.startBackgroundDownload();
        }

        CompletionLatch monitor = this.eventBus;
        int downloadId = this.downloadId;
        // On success it sets a fresh success event on the latch and records status 3, then returns
        // a future that is already finished.
        monitor.set(new DownloadSucceededEvent());
        aiCoreClient.settings.recordDownloadStatus(downloadId, FeatureMapper.zeroBased(3));

        return ImmediateFutures.DONE;
    }
}
