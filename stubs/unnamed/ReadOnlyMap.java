// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.Map;

/** The one kind of {@link FdMap} that is made. */
public final class ReadOnlyMap<K, V> extends dmb<K, V> {
    ReadOnlyMap(Map<K, V> entries) {
        super(entries);
    }
}
