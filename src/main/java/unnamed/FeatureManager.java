package unnamed;

/** The feature store of the main process, which downloads feature file groups through MDD. */
public interface FeatureManager extends FeatureDownloader {
    ListenableFuture fetchFeatureInfo(EngineConfig config);

    ListenableFuture fetchFeature(EngineConfig config);

    ListenableFuture download(EngineConfig config, boolean allowBypass);

    ListenableFuture downloadV2(EngineConfig config);

    ListenableFuture checkFeatureReady(EngineConfig config);

    ListenableFuture updateFeatureFile(EngineConfig config, DownloadListener2 listener);

    FdMap getFeatureMetadata(EngineConfig config);

    ListenableFuture downloadWithListener(EngineConfig config, WrapperProvider listenerHolder);

    ListenableFuture getAllFeatures();

    ListenableFuture getDownloadStatus(EngineConfig config);

    ListenableFuture removeFeature(EngineConfig config);

    EngineConfig getFeature(int featureId, int featureVersion);

    @Override
    default ListenableFuture download(EngineConfig config) {
        return download(config, false);
    }

    /** Downloads with the listener told of progress and outcome. */
    @Override
    default ListenableFuture downloadWithListener(EngineConfig config, DownloadListener2 listener) {
        return updateFeatureFile(config, listener);
    }
}
