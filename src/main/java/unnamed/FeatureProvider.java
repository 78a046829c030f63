/*
 * Provider that builds a new ExecutorHolder3 on each get, from the context source's Context and
 * the config source's instance cast to ValueHolder. Sources of other concrete types fail the casts
 * with ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class FeatureProvider implements Provider {
    private final ProviderSource configProvider;
    private final ProviderSource contextProvider;

    public FeatureProvider(ProviderSource contextProvider, ProviderSource configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final ExecutorHolder3 get() {
        Object config = ((InstanceProvider) this.configProvider).instance;
        Context context = ((ContextProvider) this.contextProvider).getContext();
        return new ExecutorHolder3(context, (ValueHolder) config);
    }
}
