// Stand-in for the bundled immutable collections.
package unnamed;

/** Another name of {@link ImmutableList}. */
public abstract class ValueList<E> extends FrozenList<E> {
    ValueList(Object[] array) {
        super(array);
    }
}
