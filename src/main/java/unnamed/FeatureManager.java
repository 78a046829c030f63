package unnamed;

/**
 * The feature store of the main process, which downloads feature file groups through MDD. It is
 * one of the feature sources that the feature router asks, under its own names for their calls.
 */
public interface FeatureManager extends FeatureDownloader, FeatureStorage {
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

    @Override
    default FdMap getFeatureList(EngineConfig key) {
        return getFeatureMetadata(key);
    }

    @Override
    default ListenableFuture getFeatureSet(EngineConfig featureKey, WrapperProvider deviceSpec) {
        return downloadWithListener(featureKey, deviceSpec);
    }

    @Override
    default ListenableFuture getRootFeatures() {
        return getAllFeatures();
    }

    @Override
    default ListenableFuture getFeatureFile(EngineConfig key) {
        return getDownloadStatus(key);
    }

    @Override
    default ListenableFuture getFeatureDir(EngineConfig key) {
        return removeFeature(key);
    }

    @Override
    default EngineConfig createFeatureKey(int featureId, int version) {
        return getFeature(featureId, version);
    }
}
