package unnamed;

import android.app.ondeviceintelligence.DownloadCallback;
import android.os.PersistableBundle;

/**
 * Passes the platform's download events for a feature on to a client's listener, under the
 * feature's id; a download asked for without a listener reports to the default one.
 */
final class FeatureDownloadCallback implements DownloadCallback {
    private final String featureId;
    private final DownloadListener2 listener;

    FeatureDownloadCallback(int featureId, DownloadListener2 listener) {
        this.featureId = String.valueOf(featureId);
        this.listener = listener == null ? DownloadListenerDefaults.DEFAULT_LISTENER : listener;
    }

    @Override
    public final void onDownloadStarted(long bytesToDownload) {
        listener.onStarted(featureId, bytesToDownload);
    }

    @Override
    public final void onDownloadProgress(long totalBytesDownloaded) {
        listener.onProgress(featureId, totalBytesDownloaded);
    }

    @Override
    public final void onDownloadFailed(int failureStatus, String errorMessage, PersistableBundle errorParams) {
        listener.onError(featureId, failureStatus, errorMessage);
    }

    @Override
    public final void onDownloadCompleted(PersistableBundle params) {
        listener.onComplete(featureId);
    }
}
