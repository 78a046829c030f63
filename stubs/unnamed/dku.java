// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.function.Function;
import java.util.stream.Collector;

/** {@link Collectors2} under its short names: a is the list collector, b the set one, a() the map one. */
public final class dku extends Collectors2 {
    public static final Collector b = TO_IMMUTABLE_SET;

    private dku() {
    }

    public static Collector a(Function keyFunction, Function valueFunction) {
        return toImmutableMap(keyFunction, valueFunction);
    }
}
