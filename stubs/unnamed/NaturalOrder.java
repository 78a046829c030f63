// Stand-in for the bundled base utilities.
package unnamed;

import java.util.Comparator;

/** Orders Comparable values by their own compareTo. */
public final class NaturalOrder {
    public static final Comparator INSTANCE = Comparator.naturalOrder();

    private NaturalOrder() {
    }
}
