package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Entries registered until a DispatchRunnable2 of kind 12 removes them. */
public final class Registry {
    public final Set entries = new HashSet();
}
