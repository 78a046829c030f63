// Stand-in for the bundled base utilities.
package unnamed;

import java.util.Comparator;

/** Orders booleans with false before true. */
public final class BooleanOrder {
    public static final Comparator<Boolean> FALSE_FIRST = Boolean::compare;

    private BooleanOrder() {
    }
}
