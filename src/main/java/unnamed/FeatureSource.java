package unnamed;

/**
 * Looks up feature lists, sets, files and directories by EngineConfig key.
 */
public interface FeatureSource {
  FeatureMap getFeatureList(EngineConfig key);
  dyp getFeatureSet(EngineConfig featureKey, WrapperProvider deviceSpec);
  dyp getRootFeatures();
  dyp getFeatureFile(EngineConfig key);
  dyp getFeatureDir(EngineConfig key);
  EngineConfig createFeatureKey(int featureId, int version);
}
