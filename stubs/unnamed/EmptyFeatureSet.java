// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.Collections;

/** Holds the empty {@link ImmutableSet}. */
public final class EmptyFeatureSet {
    public static final dmg EMPTY = new dmg(Collections.emptyList());
    public static final dmg INSTANCE = EMPTY;

    private EmptyFeatureSet() {
    }
}
