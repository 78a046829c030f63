// Stand-in for the bundled immutable collections.
package unnamed;

/** Another name of {@link ImmutableList}. */
public abstract class ArrayItemList<E> extends ReadOnlyList<E> {
    ArrayItemList(Object[] array) {
        super(array);
    }
}
