package unnamed;

/** What a feature session of the model preload is made from. */
public class SessionParams {
    public final ServiceConfig aiCoreClient;
    public final DownloadCallback2 downloadCallback;
    public final FeatureInfo feature;

    public SessionParams(ServiceConfig aiCoreClient, DownloadCallback2 downloadCallback, FeatureInfo feature) {
        this.aiCoreClient = aiCoreClient;
        this.downloadCallback = downloadCallback;
        this.feature = feature;
    }
}
