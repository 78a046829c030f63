package unnamed;

/**
 * Asks the connected service to download a feature; the download's completion or error completes
 * the future with a success or retry result. Kind 2 is the only step.
 */
public final class ServiceCallStep implements of {
    private final AiCoreClient2 client;
    private final FeatureId feature;

    public ServiceCallStep(AiCoreClient2 client, FeatureId feature, int kind) {
        this.client = client;
        this.feature = feature;
    }

    @Override
    public final Object a(od completer) throws Exception {
        client.serviceProvider.downloadFeatureWithListener2(feature, new DownloadProgressCallback(completer));
        return "downloadFeature";
    }
}
