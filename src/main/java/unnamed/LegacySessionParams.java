package unnamed;

/** {@link SessionParams} under the name the legacy and extended sessions use. */
public final class LegacySessionParams extends SessionParams {
    public LegacySessionParams(ServiceConfig aiCoreClient, DownloadCallback2 downloadCallback, FeatureInfo feature) {
        super(aiCoreClient, downloadCallback, feature);
    }
}
