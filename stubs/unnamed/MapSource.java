// Stand-in for the bundled dependency-injection runtime.
package unnamed;

import java.util.Collections;
import java.util.Map;

/** A multibound map of providers: the map's values are the entries' providers, not built. */
public class MapSource implements Provider {
    public final Map value;

    MapSource(Map<Object, ProviderSource> providers) {
        this.value = Collections.unmodifiableMap(providers);
    }

    @Override
    public final Map get() {
        return value;
    }
}
