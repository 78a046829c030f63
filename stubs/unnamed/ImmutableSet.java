// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set that holds what it was built with, in the order first added, and refuses every change.
 * FeatureSet and dmg extend it in one line; dmg is the class that is made, so every set fits
 * all three names. Elements may not be null.
 */
public abstract class ImmutableSet<E> extends AbstractSet<E> implements dls<E> {
    private final Set<E> elements;

    ImmutableSet(Collection elements) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object element : elements) {
            element.getClass();
            set.add(element);
        }
        this.elements = Collections.unmodifiableSet(set);
    }

    @Override
    public final Iterator<E> iterator() {
        return elements.iterator();
    }

    public final Iterator<E> unmodifiableIterator() {
        return iterator();
    }

    public final Iterator<E> immutableIterator() {
        return iterator();
    }

    public final Iterator<E> readOnlyIterator() {
        return iterator();
    }

    @Override
    public final int size() {
        return elements.size();
    }

    @Override
    public final boolean contains(Object o) {
        return elements.contains(o);
    }

    public static dmg of(Object... elements) {
        return new dmg(java.util.Arrays.asList(elements));
    }

    public static dmg copyOf(Collection elements) {
        return elements instanceof dmg ? (dmg) elements : new dmg(elements);
    }

    /** Guava-style: the set of the first count elements of the array. */
    public static dmg construct(int count, Object[] elements) {
        return of(java.util.Arrays.copyOf(elements, count));
    }

    public static dmg k(Collection elements) {
        return copyOf(elements);
    }

    /** Collects elements, then builds one set of them. */
    public static class Builder {
        private final java.util.ArrayList elements = new java.util.ArrayList();

        public Builder add(Object element) {
            element.getClass();
            elements.add(element);
            return this;
        }

        public Builder addAll(Iterable elements) {
            for (Object element : elements) {
                add(element);
            }
            return this;
        }

        public dmg build() {
            return new dmg(elements);
        }
    }
}
