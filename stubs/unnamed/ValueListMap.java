// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.List;

/** Maps a key to the list of values put for it, in the order they were put. */
public interface ValueListMap extends MultiValueMap {
    boolean containsKey(Object key);

    List get(Object key);

    boolean put(Object key, Object value);
}
