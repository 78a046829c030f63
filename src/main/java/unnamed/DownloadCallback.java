package unnamed;

/**
 * Tells a download listener how the feature's safety protections download ended. The listener
 * added through addDownloadListener2 uses kind 2, the only one in use.
 */
public final class DownloadCallback implements FutureCallback {
    private final DownloadListener2 listener;
    private final EngineConfig feature;

    public DownloadCallback(DownloadListener2 listener, EngineConfig feature, int kind, byte[] unused) {
        this.listener = listener;
        this.feature = feature;
    }

    @Override
    public void onSuccess(Object result) {
        listener.onComplete(feature.featureName);
    }

    @Override
    public void onFailure(Throwable t) {
        FeatureDownloadManager.reportDownloadFailure(feature, listener, t);
    }
}
