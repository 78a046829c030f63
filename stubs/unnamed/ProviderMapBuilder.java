// Stand-in for the bundled dependency-injection runtime.
package unnamed;

import java.util.LinkedHashMap;

/**
 * Collects the providers of one multibound map. The one-argument form builds a map whose values
 * are the providers themselves (a ProviderValuedMap); the two-argument form builds one whose
 * values are what the providers give (a ProviderMap).
 */
public class ProviderMapBuilder {
    private final LinkedHashMap<Object, ProviderSource> map;
    private final boolean resolvesValues;

    public ProviderMapBuilder(int size) {
        map = new LinkedHashMap<>(size);
        resolvesValues = false;
    }

    public ProviderMapBuilder(int size, Object unused) {
        map = new LinkedHashMap<>(size);
        resolvesValues = true;
    }

    public final ProviderMapBuilder put(Object key, ProviderSource provider) {
        key.getClass();
        provider.getClass();
        map.put(key, provider);
        return this;
    }

    public final ProviderMapBuilder putProvider(Object key, ProviderSource provider) {
        return put(key, provider);
    }

    public final ProviderMapBuilder putEntry(Object key, ProviderSource provider) {
        return put(key, provider);
    }

    public final Provider build() {
        return resolvesValues ? new ProviderMap(map) : new ProviderValuedMap(map);
    }

    public final Provider buildProviderMap() {
        return build();
    }

    public final Provider buildProvider() {
        return build();
    }
}
