// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.Collection;

/** Another name of {@link ImmutableList}. */
public abstract class ReadOnlyList<E> extends ValueList<E> {
    ReadOnlyList(Object[] array) {
        super(array);
    }

    public static EmptyList fromList(Collection elements) {
        return copyOf(elements);
    }
}
