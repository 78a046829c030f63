// Stand-in for the bundled immutable collections.
package unnamed;

/** {@link ImmutableList} under its short name, with its size as c; a is the empty list. */
public abstract class dni<E> extends FeatureStore<E> {
    /** Made here, not read from EmptyList, which is still initializing when this class is. */
    public static final EmptyList a = new EmptyList(new Object[0]);
    public final int c;

    dni(Object[] array) {
        super(array);
        this.c = array.length;
    }
}
