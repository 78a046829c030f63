// Stand-in for the bundled view compat helpers.
package unnamed;

import java.util.Arrays;

/**
 * Items by a long key (the item id), sorted by key. A removal only marks the slot with
 * {@link Tombstone#VALUE} and sets garbage; the next size or lookup compacts the slots.
 */
public final class ViewKeyList {
    private long[] keys = new long[10];
    public Object[] values = new Object[10];
    public boolean garbage;
    private int size;

    public final void putWithDelay(long key, Object value) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (i < size && values[i] == Tombstone.VALUE) {
            keys[i] = key;
            values[i] = value;
            return;
        }
        if (garbage && size >= keys.length) {
            gc();
            i = ~Arrays.binarySearch(keys, 0, size, key);
        }
        if (size >= keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }

    public final int size() {
        if (garbage) {
            gc();
        }
        return size;
    }

    /** The item in slot i. */
    public final Object keyAt(int i) {
        if (garbage) {
            gc();
        }
        return values[i];
    }

    public final void clear() {
        Arrays.fill(values, 0, size, null);
        size = 0;
        garbage = false;
    }

    private void gc() {
        int kept = 0;
        for (int i = 0; i < size; i++) {
            if (values[i] != Tombstone.VALUE) {
                keys[kept] = keys[i];
                values[kept++] = values[i];
            }
        }
        Arrays.fill(values, kept, size, null);
        size = kept;
        garbage = false;
    }
}
