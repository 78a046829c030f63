package unnamed;

import java.util.Collections;
import java.util.Set;

/** The main graph's view model keys: it has no view models. */
public final class ComponentKeys {
    public static final Set KEYS = Collections.emptySet();

    private ComponentKeys() {
    }
}
