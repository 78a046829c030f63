/*
 * An EngineLoader subclass that keeps an Android context and passes it, with the config, model
 * wrapper and features it is given, to every LlmSessionFactory it creates.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

public final class AudioModelFactory extends EngineLoader {
    private final Context context;

    public AudioModelFactory(WrapperProvider wrapperProvider, Context context) {
        super(wrapperProvider);
        this.context = context;
    }

    @Override
    protected final Engine createEngine(EngineConfig config, LargeLanguageModelWrapper wrapper, FeatureSource features) {
        // Speech engines stream through the recognizer or transcribe with the model.
        return new LlmSessionFactory(config, wrapper, features, context);
    }
}
