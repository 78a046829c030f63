// Stand-in for the bundled base utilities.
package unnamed;

import java.util.List;

/** A set of values made of spans that do not touch, held in ascending order. */
public final class SpanSet {
    public static final SpanSet EMPTY = new SpanSet(ImmutableList.of());
    public static final SpanSet ALL = new SpanSet(ImmutableList.of(Span.ALL));

    public final List spans;

    public SpanSet(List spans) {
        this.spans = ImmutableList.copyOf(spans);
    }

    @Override
    public String toString() {
        return spans.toString();
    }
}
