package unnamed;

import java.util.HashSet;

/** Keeps the threads running one of its tasks; a thread leaves the set when its task ends. */
public final class DedupingListener {
    // Guarded by its own monitor.
    public final HashSet threads = new HashSet();
}
