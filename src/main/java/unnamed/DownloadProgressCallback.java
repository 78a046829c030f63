/*
 * Turns download callbacks into a single result. Completion sets a DownloadSucceededEvent on the
 * completer and an error sets a DownloadFailedEvent, while start and progress calls only log.
 */
package unnamed;

public final class DownloadProgressCallback extends DownloadListener2Stub {

    final ResultCompleter eventSink;

    public DownloadProgressCallback(ResultCompleter eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public final void onComplete(String downloadId) {
        LogHelper.logSite(AiCoreClient2.logger.atInfo(), "Download completed", 'g');

        DownloadSucceededEvent event = new DownloadSucceededEvent();
        eventSink.set(event);
    }

    /**
     * Only the message is logged; the error code is not recorded before the failure event is set.
     */
    @Override
    public final void onError(String downloadId, int downloadErrorCode, String errorMessage) {
        ((FeatureLog) ((FeatureLog) AiCoreClient2.logger.atWarning()).withSite(104))
                .log("Download failed %s", errorMessage);

        DownloadFailedEvent event = new DownloadFailedEvent();
        eventSink.set(event);
    }

    /**
     * Progress and start reports leave the completer unset, so anything waiting on it resumes only
     * after completion or error.
     */
    @Override
    public final void onProgress(String downloadId, long downloadedBytes) {
        ((FeatureLog) ((FeatureLog) AiCoreClient2.logger.atInfo()).withSite(105))
                .log("Download progress: %s bytes.", downloadedBytes);
    }

    @Override
    public final void onStarted(String downloadId, long totalBytes) {
        ((FeatureLog) ((FeatureLog) AiCoreClient2.logger.atInfo()).withSite(106))
                .log("Download started. Total %s bytes.", totalBytes);
    }
}
