// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.Comparator;

/** Elements kept in the order of their comparator. */
public interface SortedIterable extends Iterable {
    Comparator comparator();
}
