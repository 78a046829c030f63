package unnamed;

import java.util.Collections;
import java.util.Set;

/** The isolated graph's view model keys: it has no view models. */
public final class DefaultKeySet {
    public static final Set INSTANCE = Collections.emptySet();

    private DefaultKeySet() {
    }
}
