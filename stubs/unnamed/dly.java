// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.Collection;

/** {@link ImmutableList} under its short names. */
public abstract class dly<E> extends ImmutableList<E> {
    dly(Object[] array) {
        super(array);
    }

    public static EmptyList n(Iterable elements) {
        return copyOf(elements);
    }

    public static EmptyList p(Object[] elements) {
        return copyOf(elements);
    }

    public static EmptyList p(Collection elements) {
        return copyOf(elements);
    }

    public static EmptyList r(Object first, Object second) {
        return of(first, second);
    }

    public static EmptyList s(Object first, Object second, Object third) {
        return of(first, second, third);
    }

    public static EmptyList singleton(Object element) {
        return of(element);
    }
}
