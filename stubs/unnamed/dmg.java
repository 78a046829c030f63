// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/** The one kind of {@link ImmutableSet} that is made; e_3() is unmodifiableIterator(). */
public final class dmg<E> extends FeatureSet<E> {
    dmg(Collection elements) {
        super(elements);
    }

    public final Iterator<E> e_3() {
        return iterator();
    }
}
