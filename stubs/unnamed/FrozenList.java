// Stand-in for the bundled immutable collections.
package unnamed;

/** Another name of {@link ImmutableList}. */
public abstract class FrozenList<E> extends dly<E> {
    /** Read only to make sure the class is initialized. */
    public static int FLAGS;

    FrozenList(Object[] array) {
        super(array);
    }
}
