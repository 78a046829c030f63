// Stand-in for the bundled dependency-injection runtime.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A multibound map: each get() gives a map of the current value of every entry's provider. */
public final class ProviderMap implements Provider {
    public static final InstanceProvider DEFAULT = InstanceProvider.of(Collections.emptyMap());

    private final Map<Object, ProviderSource> providers;

    ProviderMap(Map<Object, ProviderSource> providers) {
        this.providers = Collections.unmodifiableMap(providers);
    }

    @Override
    public final Map get() {
        Map map = new LinkedHashMap(providers.size());
        for (Map.Entry<Object, ProviderSource> entry : providers.entrySet()) {
            map.put(entry.getKey(), entry.getValue().get());
        }
        return Collections.unmodifiableMap(map);
    }
}
