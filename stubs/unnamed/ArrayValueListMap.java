// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A {@link ValueListMap} holding each key's values in an array list. get() returns a live view:
 * removing a key's last value removes the key.
 */
public final class ArrayValueListMap implements ValueListMap {
    private final Map<Object, List> map = new LinkedHashMap<>();

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean put(Object key, Object value) {
        return map.computeIfAbsent(key, k -> new ArrayList()).add(value);
    }

    @Override
    public List get(Object key) {
        // This view does not override set(), so set throws UnsupportedOperationException, unlike
        // the get() list of an array-list multimap, which supports it.
        return new AbstractList() {
            private List values() {
                List values = map.get(key);
                return values == null ? java.util.Collections.emptyList() : values;
            }

            @Override
            public Object get(int index) {
                return values().get(index);
            }

            @Override
            public int size() {
                return values().size();
            }

            @Override
            public void add(int index, Object value) {
                map.computeIfAbsent(key, k -> new ArrayList()).add(index, value);
            }

            @Override
            public Object remove(int index) {
                List values = values();
                Object removed = values.remove(index);
                if (values.isEmpty()) {
                    map.remove(key);
                }
                return removed;
            }
        };
    }

    @Override
    public Map asMap() {
        return java.util.Collections.unmodifiableMap(map);
    }
}
