package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelFactoryEdgeTpu;

/** Provides the EdgeTPU model factory, built over the model lifecycle listener. */
public final class LifecycleListenerProvider implements Provider {
    private final ProviderSource listener;

    public LifecycleListenerProvider(ProviderSource listener) {
        this.listener = listener;
    }

    @Override
    public final LargeLanguageModelFactoryEdgeTpu get() {
        return new LargeLanguageModelFactoryEdgeTpu((ModelLifecycleListener) listener.get());
    }
}
