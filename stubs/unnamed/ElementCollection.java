// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.Collection;
import java.util.Set;

/** A collection that may hold an element more than once; elementSet() holds each once. */
public interface ElementCollection extends Collection {
    Set elementSet();
}
