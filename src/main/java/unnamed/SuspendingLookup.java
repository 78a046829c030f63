/*
 * Lookup by name that may suspend, completing through the given continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingLookup {
    Object lookup(String name, Continuation continuation);
}
