// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.Collection;

/** An immutable collection; d() is asList(). {@link ImmutableSet} is one. */
public interface dls<E> extends Collection<E> {
    default EmptyList d() {
        return ImmutableList.copyOf(this);
    }
}
