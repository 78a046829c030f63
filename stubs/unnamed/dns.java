// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** The elements of one set that the other lacks, as a view that follows both sets. */
public final class dns extends AbstractSet {
    private final Set set;
    private final Set excluded;

    public dns(Set set, Set excluded) {
        this.set = set;
        this.excluded = excluded;
    }

    @Override
    public Iterator iterator() {
        return set.stream().filter(element -> !excluded.contains(element)).iterator();
    }

    @Override
    public int size() {
        return (int) set.stream().filter(element -> !excluded.contains(element)).count();
    }

    @Override
    public boolean contains(Object element) {
        return set.contains(element) && !excluded.contains(element);
    }
}
