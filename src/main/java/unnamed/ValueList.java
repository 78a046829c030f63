package unnamed;

/** Another name of {@link ImmutableList}. */
public abstract class ValueList<E> extends FrozenList<E> {
    ValueList(Object[] array) {
        super(array);
    }
}
