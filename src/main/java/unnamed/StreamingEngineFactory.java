/*
 * Supplies EngineLoader with ImagePromptSession engines: createEngine passes the given config,
 * model wrapper and feature source straight to the ImagePromptSession constructor.
 */
package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

public final class StreamingEngineFactory extends EngineLoader {
    public StreamingEngineFactory(WrapperProvider wrapperProvider) {
        super(wrapperProvider);
    }

    @Override
    protected final Engine createEngine(EngineConfig config,
                                  LargeLanguageModelWrapper wrapper,
                                  FeatureSource featureSource) {
        return new ImagePromptSession(config, wrapper, featureSource);
    }
}
