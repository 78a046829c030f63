/*
 * Makes the inherited EngineLoader build an LlmInferenceEngine2 from the config, model wrapper and
 * feature source it is given.
 */
package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

public final class DirectModelFactory extends EngineLoader {
  public DirectModelFactory(WrapperProvider wrapperProvider) {
    super(wrapperProvider);
  }

  @Override
  protected final Engine createEngine(
      EngineConfig config, LargeLanguageModelWrapper wrapper, FeatureSource features) {
    return new LlmInferenceEngine2(config, wrapper, features);
  }
}
