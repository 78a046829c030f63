/*
 * Engine loader whose createEngine builds a BlockingTextModel from the request config, model
 * wrapper and feature source, passing the wrapper provider to EngineLoader.
 */
package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

public final class SecondarySessionFactory extends EngineLoader {
    public SecondarySessionFactory(WrapperProvider wrapperProvider) {
        super(wrapperProvider);
    }

    @Override
    protected final Engine createEngine(EngineConfig requestConfig,
            LargeLanguageModelWrapper wrapper, FeatureSource featureSource) {
        return new BlockingTextModel(requestConfig, wrapper, featureSource);
    }
}
