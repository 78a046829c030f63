// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.RandomAccess;

/**
 * A list that holds what it was built with and refuses every change. Its other names (dly,
 * FrozenList, ValueList, ReadOnlyList, ArrayItemList, ArrayImmutableList, FeatureStore, dni)
 * extend it in one line down to {@link EmptyList}, the one class that is made, so every list
 * fits each of those names. Elements may not be null.
 */
public abstract class ImmutableList<E> extends AbstractList<E> implements RandomAccess {
    /** Read only to make sure the class is initialized. */
    public static int d;
    public static int DEFAULT_CAPACITY;
    public static int $r8$clinit;
    public static int CLASS_MARKER;

    final Object[] array;
    public final int size;

    ImmutableList(Object[] array) {
        this.array = array;
        this.size = array.length;
    }

    @Override
    public final E get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return (E) array[index];
    }

    @Override
    public final int size() {
        return size;
    }

    static EmptyList fromArray(Object[] elements) {
        for (Object element : elements) {
            element.getClass();
        }
        return elements.length == 0 ? EmptyList.INSTANCE : new EmptyList(elements);
    }

    public static EmptyList of(Object... elements) {
        return fromArray(elements.clone());
    }

    public static EmptyList q(Object element) {
        return of(element);
    }

    public static EmptyList copyOf(Object[] elements) {
        return fromArray(elements.clone());
    }

    public static EmptyList copyOf(Collection elements) {
        if (elements instanceof EmptyList) {
            return (EmptyList) elements;
        }
        return fromArray(elements.toArray());
    }

    public static EmptyList copyOf(Iterable elements) {
        if (elements instanceof Collection) {
            return copyOf((Collection) elements);
        }
        return copyOf(elements.iterator());
    }

    public static EmptyList copyOf(Iterator elements) {
        ArrayList list = new ArrayList();
        while (elements.hasNext()) {
            list.add(elements.next());
        }
        return fromArray(list.toArray());
    }

    public static EmptyList o(Collection elements) {
        return copyOf(elements);
    }

    public static EmptyList o(Iterable elements) {
        return copyOf(elements);
    }

    public static EmptyList o(Object[] elements) {
        return copyOf(elements);
    }

    public static EmptyList sortedCopyOf(Comparator comparator, Iterable elements) {
        Object[] sorted = copyOf(elements).toArray();
        Arrays.sort(sorted, comparator);
        return fromArray(sorted);
    }

    /** Collects elements, then builds one list of them. */
    public static class Builder {
        private final ArrayList elements;

        public Builder() {
            this(4);
        }

        public Builder(int capacity) {
            elements = new ArrayList(capacity);
        }

        public Builder add(Object element) {
            element.getClass();
            elements.add(element);
            return this;
        }

        public Builder add(Object... elements) {
            for (Object element : elements) {
                add(element);
            }
            return this;
        }

        public Builder addAll(Iterable elements) {
            for (Object element : elements) {
                add(element);
            }
            return this;
        }

        public Builder addAll(Iterator elements) {
            while (elements.hasNext()) {
                add(elements.next());
            }
            return this;
        }

        public EmptyList build() {
            return fromArray(elements.toArray());
        }
    }
}
