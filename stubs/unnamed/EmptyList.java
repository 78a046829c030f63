// Stand-in for the bundled immutable collections.
package unnamed;

/**
 * The one kind of {@link ImmutableList} that is made, whatever its size; its constants are the
 * empty list. It stands last in the line of list names so that every list fits all of them.
 */
public final class EmptyList<E> extends dni<E> {
    public static final EmptyList INSTANCE = new EmptyList(new Object[0]);
    public static final EmptyList EMPTY = INSTANCE;

    EmptyList(Object[] array) {
        super(array);
    }
}
