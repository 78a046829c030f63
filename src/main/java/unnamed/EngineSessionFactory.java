/*
 * Builds engines that run text requests: each request, model wrapper and feature source goes to a
 * new TextModelSession along with the text filter settings given to this factory.
 */
package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

public final class EngineSessionFactory extends EngineLoader {
    private final TextFilterSettings filterSettings;

    public EngineSessionFactory(WrapperProvider wrapperProvider, TextFilterSettings textFilterSettings) {
        super(wrapperProvider);
        this.filterSettings = textFilterSettings;
    }

    @Override
    protected final Engine createEngine(EngineConfig request, LargeLanguageModelWrapper wrapper, FeatureSource featureSource) {
        return new TextModelSession(request, wrapper, this.filterSettings, featureSource);
    }
}
