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

  /** The speech engines' name for getFeatureList: the opened files of an inference session. */
  default FdMap openFileDescriptors(EngineConfig key) {
    return getFeatureList(key);
  }

  /** The text engines' name for getFeatureList. */
  default FdMap resolve(EngineConfig key) {
    return getFeatureList(key);
  }
}
