// Stand-in for the bundled dependency-injection runtime.
package unnamed;

import java.util.Map;

/** The main graph's name for {@link MapSource}; the map builders make these. */
public final class ProviderValuedMap extends MapSource {
    ProviderValuedMap(Map<Object, ProviderSource> providers) {
        super(providers);
    }
}
