/*
 * Builds a new InferenceConfig on every get() from two sources: the context that contextProvider
 * exposes and the map that blockersProvider yields.
 */
package unnamed;

import java.util.Map;

/** Provides the start-up listeners' shared {@link InferenceConfig}. */
public final class ModelProvider implements Provider {
    private final ProviderSource contextProvider;
    private final ProviderSource blockersProvider;

    public ModelProvider(ProviderSource contextProvider, ProviderSource blockersProvider) {
        this.contextProvider = contextProvider;
        this.blockersProvider = blockersProvider;
    }

    @Override
    public final InferenceConfig get() {
        // contextProvider must really be a ContextProvider, or this cast throws
        // ClassCastException; the map is passed on as an unchecked raw Map.
        return new InferenceConfig(((ContextProvider) contextProvider).getContext(), (Map) blockersProvider.get());
    }
}
