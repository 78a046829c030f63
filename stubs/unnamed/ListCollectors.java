// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.stream.Collector;

/** Another name of {@link Collectors2}. */
public final class ListCollectors extends Collectors2 {
    public static final Collector TO_FROZEN_LIST = TO_IMMUTABLE_LIST;

    private ListCollectors() {
    }
}
