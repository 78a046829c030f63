// Stand-in for the bundled immutable collections.
package unnamed;

/** Another name of {@link ImmutableList}, with its size as count. */
public abstract class ArrayImmutableList<E> extends ArrayItemList<E> {
    /** Made here, not read from another class, so it is set whichever list class loads first. */
    public static final EmptyList EMPTY = new EmptyList(new Object[0]);

    public final int count;

    ArrayImmutableList(Object[] array) {
        super(array);
        this.count = array.length;
    }
}
