// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import java.util.LinkedHashMap;

/** Extra values handed to a {@link ViewModelFactory} when it creates a view model, by key. */
public abstract class CreationExtras {
    final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    public final Object get(Object key) {
        return map.get(key);
    }
}
