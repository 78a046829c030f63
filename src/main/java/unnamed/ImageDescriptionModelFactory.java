/*
 * Supplies ImageDescriptionModel engines to EngineLoader, passing through the request config,
 * model wrapper and feature source.
 */
package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

public final class ImageDescriptionModelFactory extends EngineLoader {

  public ImageDescriptionModelFactory(WrapperProvider provider) {
    super(provider);
  }

  @Override
  protected Engine createEngine(EngineConfig request, LargeLanguageModelWrapper wrapper,
      FeatureSource listener) {
    return new ImageDescriptionModel(request, wrapper, listener);
  }

}
