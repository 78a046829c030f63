package unnamed;

import java.util.ArrayList;

/** Tells whether the records at the given assemblers and cache keys match. */
public interface RecordFilter {
    boolean matches(ArrayList assemblers, ArrayList cacheKeys);
}
