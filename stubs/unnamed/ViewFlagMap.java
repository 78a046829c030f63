// Stand-in for the bundled view compat helpers.
package unnamed;

import android.util.ArrayMap;

/** The animation records of a list's items, by item, with access by index. */
public final class ViewFlagMap {
    private final ArrayMap<Object, Object> map = new ArrayMap<>();

    public final Object get(Object key) {
        return map.get(key);
    }

    public final Object put(Object key, Object value) {
        return map.put(key, value);
    }

    public final Object remove(Object key) {
        return map.remove(key);
    }

    public final void clear() {
        map.clear();
    }

    public final int indexOfKey(Object key) {
        return map.indexOfKey(key);
    }

    public final Object valueAt(int index) {
        return map.valueAt(index);
    }

    public final Object removeAt(int index) {
        return map.removeAt(index);
    }
}
