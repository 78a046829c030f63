/*
 * Runs a feature download on behalf of a calling uid and acts as its own download listener. run()
 * hands the feature id, the caller's uid info and this task to the service's feature registry, and
 * each listener callback is forwarded to the platform DownloadCallback.
 */
package unnamed;

import android.app.ondeviceintelligence.DownloadCallback;
import android.app.ondeviceintelligence.Feature;
import android.os.PersistableBundle;

import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;

/**
 * Downloads the feature for the calling uid and passes the stores' download events on to the
 * platform's callback. Failure codes match: 0 unknown, 1 not enough disk space.
 */
public final class DownloadTask extends DownloadListener2Stub implements Runnable {
    private final AiCoreIntelligenceService service;
    private final FeatureId featureId;
    private final DownloadCallback callback;
    private final int callerUid;

    /**
     * The feature and kind arguments are not kept; only the service, id, callback and uid are.
     */
    public DownloadTask(AiCoreIntelligenceService service, FeatureId featureId, DownloadCallback callback, Feature feature, int callerUid, int kind) {
        this.service = service;
        this.featureId = featureId;
        this.callback = callback;
        this.callerUid = callerUid;
    }

    @Override
    public final void run() {
        service.featureRegistry.downloadFeatureWithCallback(featureId, CallerPackages.buildUidInfo(service.context, callerUid), this);
    }

    @Override
    public final void onStarted(String featureName, long totalBytes) {
        callback.onDownloadStarted(totalBytes);
    }

    @Override
    public final void onProgress(String featureName, long downloadedBytes) {
        callback.onDownloadProgress(downloadedBytes);
    }

    @Override
    public final void onError(String featureName, int errorCode, String message) {
        // The feature name is dropped, and both failure and completion send an empty
        // PersistableBundle as their extras.
        callback.onDownloadFailed(errorCode, message, PersistableBundle.EMPTY);
    }

    @Override
    public final void onComplete(String featureName) {
        callback.onDownloadCompleted(PersistableBundle.EMPTY);
    }
}
