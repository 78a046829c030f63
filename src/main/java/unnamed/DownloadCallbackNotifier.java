/*
 * Forwards download events for one feature to a DownloadListener2. It catches and logs any
 * RuntimeException the listener throws, so a failing callback stops at this class. progressByFile
 * holds a byte count per key and totalBytes holds a baseline; DownloadProgressListener updates the
 * counts, sums them and subtracts the baseline when it reports progress.
 */
package unnamed;

import android.os.RemoteException;


import java.util.HashMap;
import java.util.Map;

public final class DownloadCallbackNotifier {
    public static final don logger = don.l("bdn");
    public long totalBytes;
    public final Map progressByFile = new HashMap();
    public final String featureName;
    public final DownloadListener2 callback;

    public DownloadCallbackNotifier(String feature, DownloadListener2 downloadListener2) {
        this.featureName = feature;
        this.callback = downloadListener2;
    }

    /**
     * True only for a csk whose code is one of the three listed errors; any other Throwable, null
     * included, gives false.
     */
    public static boolean isStorageError(Throwable t) {
        return hasErrorCode(t, csj.LOW_DISK_ERROR) || hasErrorCode(t, csj.UNABLE_TO_UPDATE_GROUP_METADATA_ERROR) || hasErrorCode(t, csj.UNABLE_TO_UPDATE_FILE_STATE_ERROR);
    }

    private static boolean hasErrorCode(Throwable t, csj errorCode) {
        if (t instanceof csk) {
            return ((csk) t).a.equals(errorCode);
        }
        return false;
    }

    public final void notifyCompleted() {
        try {
            this.callback.onComplete(this.featureName);
        } catch (RuntimeException e) {
            LogUtil.logWithCause(logger.g(), "Failed to call onDownloadCompleted.", '2', e);
        }
    }

    public final void notifyFailed(String fileGroup, Throwable throwable) {
        dol api = (dol) ((dol) ((dol) logger.f()).i(throwable)).N(51);
        String featureName = this.featureName;
        api.z("Failed to download model %s for feature %s", fileGroup, featureName);
        try {
            DownloadListener2 listener = this.callback;
            boolean isStorage = isStorageError(throwable);
            if (!isStorage) {
                // A crr also counts as a storage error when any entry of its a collection passes
                // TypeFilter(6). The listener receives 1 for a storage error and 0 otherwise.
                if ((throwable instanceof crr) && (((crr) throwable).a).stream().anyMatch(new TypeFilter(6))) {
                    isStorage = true;
                } else {
                    isStorage = false;
                }
            }
            listener.onError(featureName, isStorage ? 1 : 0, throwable.toString());
        } catch (RuntimeException e) {
            LogUtil.logWithCause(logger.g(), "Failed to call onDownloadFailed.", '4', e);
        }
    }

    public final void notifyStarted(long downloadSize, long usageSize) {
        // usageSize becomes the baseline subtracted from summed progress, while downloadSize is
        // what the listener is told at start.
        this.totalBytes = usageSize;
        try {
            this.callback.onStarted(this.featureName, downloadSize);
        } catch (RuntimeException e) {
            LogUtil.logWithCause(logger.g(), "Failed to call onDownloadStarted.", '6', e);
        }
    }

    public final void registerFile(String downloadId) {
        Map map = this.progressByFile;
        // Each id may be registered only once, and its count starts at 0.
        fpq.cQ(!map.containsKey(downloadId), "%s already registered.", downloadId);
        map.put(downloadId, 0L);
    }
}
