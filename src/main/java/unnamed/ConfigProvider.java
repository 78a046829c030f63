/*
 * Provider that builds a new StatsReporter on each get, from a Map held by an InstanceProvider and
 * an Optional from a second source. A map source of any other type fails the cast with
 * ClassCastException.
 */
package unnamed;

import java.util.Optional;

import java.util.Map;

public final class ConfigProvider implements Provider {
    private final ProviderSource mapProvider;
    private final ProviderSource optionalProvider;

    public ConfigProvider(ProviderSource mapProvider, ProviderSource optionalProvider) {
        this.mapProvider = mapProvider;
        this.optionalProvider = optionalProvider;
    }

    @Override
    public final StatsReporter get() {
        Map map = (Map) ((InstanceProvider) this.mapProvider).instance;
        Optional optional = (Optional) this.optionalProvider.get();
        return new StatsReporter(map, optional, null);
    }
}
