// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.Collection;

/** Another name of {@link ImmutableSet}. */
public abstract class FeatureSet<E> extends ImmutableSet<E> {
    FeatureSet(Collection elements) {
        super(elements);
    }
}
