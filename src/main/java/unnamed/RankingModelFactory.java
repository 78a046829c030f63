/*
 * Makes the inherited EngineLoader build a RankingModel from the config, model wrapper and feature
 * source it is given.
 */
package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

public final class RankingModelFactory extends EngineLoader {

  public RankingModelFactory(WrapperProvider wrapperProvider) {
    super(wrapperProvider);
  }

  @Override
  protected final Engine createEngine(
      EngineConfig config, LargeLanguageModelWrapper wrapper, FeatureSource features) {
    return new RankingModel(config, wrapper, features);
  }
}
