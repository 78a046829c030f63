package unnamed;

/**
 * Looks up feature lists, sets, files and directories by EngineConfig key.
 */
public interface FeatureSource {
  FdMap getFeatureList(EngineConfig key);
  ListenableFuture getFeatureSet(EngineConfig featureKey, WrapperProvider deviceSpec);
  ListenableFuture getRootFeatures();
  ListenableFuture getFeatureFile(EngineConfig key);
  ListenableFuture getFeatureDir(EngineConfig key);
  EngineConfig createFeatureKey(int featureId, int version);
}
