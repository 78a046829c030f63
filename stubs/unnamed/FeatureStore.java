// Stand-in for the bundled immutable collections.
package unnamed;

/** Another name of {@link ImmutableList}, used for the package lists of a calling uid. */
public abstract class FeatureStore<E> extends ArrayImmutableList<E> {
    FeatureStore(Object[] array) {
        super(array);
    }
}
