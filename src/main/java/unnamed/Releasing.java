package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Tracks which of its members are in use and which are idle; both sets are guarded by lock. */
public final class Releasing {
    public final Object lock = new Object();
    public final Set active = new HashSet();
    public final Set idle = new HashSet();
}
