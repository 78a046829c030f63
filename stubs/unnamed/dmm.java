// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A map from each key to the list of its values; c() is get(), whose list writes through. */
public final class dmm {
    private final Map map = new HashMap();

    public final List c(Object key) {
        return (List) map.computeIfAbsent(key, unused -> new ArrayList());
    }
}
