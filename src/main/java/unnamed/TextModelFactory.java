/*
 * Makes the inherited EngineLoader build a TextInferenceModel from the config, model wrapper and
 * feature source it is given.
 */
package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

public final class TextModelFactory extends EngineLoader {
  public TextModelFactory(WrapperProvider wrapperProvider) {
    super(wrapperProvider);
  }

  @Override
  protected final Engine createEngine(
      EngineConfig config, LargeLanguageModelWrapper wrapper, FeatureSource features) {
    return new TextInferenceModel(config, wrapper, features);
  }
}
