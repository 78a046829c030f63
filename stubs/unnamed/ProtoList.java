// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * The list a repeated field holds. A message's lists are made unmodifiable when the message is
 * built or parsed; a builder then swaps in a modifiable copy before adding. Also named GeneratedList,
 * esx, EnumList, ProtoDefaults, EmptyLists, SharedRegistry and eud; every instance is an eud.
 */
public abstract class ProtoList extends AbstractList implements RandomAccess {
    public static final eud EMPTY = new eud(false);

    private final ArrayList<Object> elements;
    private boolean modifiable;

    ProtoList(boolean modifiable, int capacity) {
        this.elements = new ArrayList<>(capacity);
        this.modifiable = modifiable;
    }

    public final boolean isModifiable() {
        return modifiable;
    }

    public final boolean c() {
        return modifiable;
    }

    public final void makeImmutable() {
        modifiable = false;
    }

    /** A modifiable copy with room for capacity elements. */
    public final eud mutableCopyWithCapacity(int capacity) {
        eud copy = new eud(true, Math.max(capacity, size()));
        copy.addAll(this);
        return copy;
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object get(int index) {
        return elements.get(index);
    }

    /** An element of a repeated int64 field. */
    public final long getLong(int index) {
        return (Long) get(index);
    }

    @Override
    public final int size() {
        return elements.size();
    }

    @Override
    public final Object set(int index, Object element) {
        ensureModifiable();
        return elements.set(index, element);
    }

    @Override
    public final void add(int index, Object element) {
        ensureModifiable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public final Object remove(int index) {
        ensureModifiable();
        modCount++;
        return elements.remove(index);
    }
}
