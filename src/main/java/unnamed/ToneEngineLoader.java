/*
 * Engine loader whose createEngine builds a ToneSession from the request config, model wrapper and
 * feature source, passing the wrapper provider to EngineLoader.
 */
package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

public final class ToneEngineLoader extends EngineLoader {
    public ToneEngineLoader(WrapperProvider wrapperProvider) {
        super(wrapperProvider);
    }

    @Override
    protected final Engine createEngine(EngineConfig requestConfig,
            LargeLanguageModelWrapper wrapper, FeatureSource featureSource) {
        return new ToneSession(requestConfig, wrapper, featureSource);
    }
}
