// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.function.Function;
import java.util.stream.Collector;

/**
 * Stream collectors into the immutable collections. The list collectors under their several
 * names are one collector, and so are the set ones.
 */
public class Collectors2 {
    public static final Collector TO_IMMUTABLE_LIST = Collector.of(
            ImmutableList.Builder::new,
            ImmutableList.Builder::add,
            (first, second) -> first.addAll(second.build()),
            ImmutableList.Builder::build);
    public static final Collector IMMUTABLE_LIST = TO_IMMUTABLE_LIST;
    public static final Collector TO_LIST = TO_IMMUTABLE_LIST;
    public static final Collector COLLECTOR = TO_IMMUTABLE_LIST;
    public static final Collector LIST = TO_IMMUTABLE_LIST;
    public static final Collector a = TO_IMMUTABLE_LIST;
    public static final Collector toImmutableList = TO_IMMUTABLE_LIST;
    public static final Collector toIterable = TO_IMMUTABLE_LIST;

    public static final Collector TO_IMMUTABLE_SET = Collector.of(
            ImmutableSet.Builder::new,
            ImmutableSet.Builder::add,
            (first, second) -> first.addAll(second.build()),
            ImmutableSet.Builder::build);
    public static final Collector TO_SET = TO_IMMUTABLE_SET;
    public static final Collector toFeatureSet = TO_IMMUTABLE_SET;

    Collectors2() {
    }

    /** Collects into an immutable map; a key met twice fails the collection. */
    public static Collector toImmutableMap(Function keyFunction, Function valueFunction) {
        return Collector.of(
                FdMap.Builder::new,
                (builder, element) -> builder.put(keyFunction.apply(element), valueFunction.apply(element)),
                (first, second) -> first.putAll(second.build()),
                FdMap.Builder::build);
    }

    public static Collector toMap(Function keyFunction, Function valueFunction) {
        return toImmutableMap(keyFunction, valueFunction);
    }

    public static Collector toFdMap(Function keyFunction, Function valueFunction) {
        return toImmutableMap(keyFunction, valueFunction);
    }
}
