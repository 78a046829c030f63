/*
 * Reports the start of a download to a DownloadCallbackNotifier. accept casts its argument to the
 * notifier, calls notifyStarted with the stored download id and the FeatureDownloadInfo's
 * downloaded size, then registers the stored file name.
 */
package unnamed;


import java.util.function.Consumer;

public final class FieldWriter implements Consumer {
    private final int switching_field;
    public final long downloadId;
    public final FeatureDownloadInfo featureDownloadInfo;
    public final String fileName;

    public FieldWriter(long j, FeatureDownloadInfo featureDownloadInfo, String str, int i) {
        this.switching_field = i;
        this.downloadId = j;
        this.featureDownloadInfo = featureDownloadInfo;
        this.fileName = str;
    }

    public final Consumer andThen(Consumer consumer) {
        if (this.switching_field != 0) {
            return Consumer.super.andThen(consumer);
        }
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        if (this.switching_field != 0) {
            DownloadCallbackNotifier downloadCallbackNotifier = (DownloadCallbackNotifier) obj;
            don logTag = AiCoreFeatureManager.TAG;
            // The size is read when accept runs, not when the consumer is built. notifyStarted is
            // called before registerFile, so the notifier receives the start event before it sees
            // the file name.
            downloadCallbackNotifier.notifyStarted(this.downloadId, this.featureDownloadInfo.getDownloadedSize());
            downloadCallbackNotifier.registerFile(this.fileName);
            return;
        }
        DownloadCallbackNotifier downloadCallbackNotifier2 = (DownloadCallbackNotifier) obj;
        don logTag2 = AiCoreFeatureManager.TAG;
        downloadCallbackNotifier2.notifyStarted(this.downloadId, this.featureDownloadInfo.getDownloadedSize());
        downloadCallbackNotifier2.registerFile(this.fileName);
    }
}
