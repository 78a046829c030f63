// Stand-in for the bundled base utilities.
package unnamed;

import java.util.Comparator;

/** Orders spans. */
public final class SpanComparators {
    public static final Comparator<Span> BY_LOWER_BOUND = (first, second) -> first.lower.compareTo(second.lower);

    private SpanComparators() {
    }
}
