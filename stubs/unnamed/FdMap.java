// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that holds what it was built with, in the order first put, and refuses every change.
 * dmb and ReadOnlyMap extend it in one line; ReadOnlyMap is the class that is made, so every map
 * fits all three names. Keys and values may not be null, and a key may be put only once.
 */
public abstract class FdMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> entries;
    private dmg entrySet;

    FdMap(Map<K, V> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    @Override
    public final V get(Object key) {
        return entries.get(key);
    }

    @Override
    public final boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public final int size() {
        return entries.size();
    }

    @Override
    public final dmg entrySet() {
        if (entrySet == null) {
            entrySet = new dmg(entries.entrySet());
        }
        return entrySet;
    }

    @Override
    public final dmg keySet() {
        return new dmg(entries.keySet());
    }

    @Override
    public final EmptyList values() {
        return ImmutableList.copyOf(entries.values());
    }

    static ReadOnlyMap fromPairs(Object[] keysAndValues) {
        Builder builder = new Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            builder.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return builder.build();
    }

    public static ReadOnlyMap of(Object... keysAndValues) {
        return fromPairs(keysAndValues);
    }

    public static ReadOnlyMap ofEntries(Object... keysAndValues) {
        return fromPairs(keysAndValues);
    }

    public static ReadOnlyMap copyOf(Map map) {
        if (map instanceof ReadOnlyMap) {
            return (ReadOnlyMap) map;
        }
        return new Builder().putAll(map).build();
    }

    public static ReadOnlyMap e(Map map) {
        return copyOf(map);
    }

    /** Collects entries, then builds one map of them. */
    public static class Builder {
        private final ArrayList entries = new ArrayList();

        public Builder put(Object key, Object value) {
            key.getClass();
            value.getClass();
            entries.add(new AbstractMap.SimpleImmutableEntry(key, value));
            return this;
        }

        public Builder putAll(Map map) {
            for (Object entry : map.entrySet()) {
                put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
            }
            return this;
        }

        public ReadOnlyMap build() {
            LinkedHashMap map = new LinkedHashMap();
            for (Object o : entries) {
                Map.Entry entry = (Map.Entry) o;
                if (map.put(entry.getKey(), entry.getValue()) != null) {
                    throw new IllegalArgumentException("Multiple entries with same key: " + entry.getKey());
                }
            }
            return new ReadOnlyMap(map);
        }
    }
}
