/*
 * Supplies EngineLoader with LlmInferenceEngine instances: createEngine hands the given config,
 * model wrapper and feature source straight to the engine constructor.
 */
package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

public final class LlmEngineFactory extends EngineLoader {
    public LlmEngineFactory(WrapperProvider wrapperProvider) {
        super(wrapperProvider);
    }

    @Override
    protected final Engine createEngine(EngineConfig config,
                                  LargeLanguageModelWrapper wrapper,
                                  FeatureSource featureSource) {
        return new LlmInferenceEngine(config, wrapper, featureSource);
    }
}
