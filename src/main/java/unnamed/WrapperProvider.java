package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

import java.util.Map;

/** Loads model wrappers for a model config. */
public interface WrapperProvider {
  /** Returns the wrapper retrieved following passed in config. */
  LargeLanguageModelWrapper loadWrapper(ModelSpec config, String cache);
  LargeLanguageModelWrapper loadWrapperWithOptions(ModelSpec config, Map options);

  /**
   * EngineLoader casts a reused pooled wrapper to this class.
   */
  Class<? extends LargeLanguageModelWrapper> getWrapperClass();
}
