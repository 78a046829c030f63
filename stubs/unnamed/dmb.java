// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.Map;

/** {@link FdMap} under its short names: f() is of(). */
public abstract class dmb<K, V> extends FdMap<K, V> {
    dmb(Map<K, V> entries) {
        super(entries);
    }

    public static ReadOnlyMap f(Object key, Object value) {
        return of(key, value);
    }
}
