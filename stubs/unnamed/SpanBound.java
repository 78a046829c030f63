// Stand-in for the bundled base utilities.
package unnamed;

/**
 * One end of a {@link Span}: below all values, just below or just above a value, or above all
 * values. Bounds order by value first, and for the same value "below" comes before "above".
 */
public final class SpanBound implements Comparable {
    public static final SpanBound BELOW_ALL = new SpanBound(null, -1);
    public static final SpanBound ABOVE_ALL = new SpanBound(null, 2);

    private final Comparable value;
    /** -1 below all, 0 just below value, 1 just above value, 2 above all. */
    private final int kind;

    private SpanBound(Comparable value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public int compareTo(Object other) {
        SpanBound that = (SpanBound) other;
        if (kind == -1 || kind == 2 || that.kind == -1 || that.kind == 2) {
            return Integer.compare(kind == -1 ? -1 : kind == 2 ? 1 : 0, that.kind == -1 ? -1 : that.kind == 2 ? 1 : 0);
        }
        int result = value.compareTo(that.value);
        return result != 0 ? result : Integer.compare(kind, that.kind);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpanBound && compareTo(other) == 0;
    }

    @Override
    public int hashCode() {
        return value == null ? kind : value.hashCode() * 31 + kind;
    }

    @Override
    public String toString() {
        return kind == -1 ? "(-\u221e" : kind == 2 ? "+\u221e)" : kind == 0 ? "[" + value : value + "]";
    }
}
