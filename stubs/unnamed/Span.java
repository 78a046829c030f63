// Stand-in for the bundled base utilities.
package unnamed;

/** The values between two bounds; ALL spans every value. */
public final class Span {
    public static final Span ALL = new Span(SpanBound.BELOW_ALL, SpanBound.ABOVE_ALL);

    public final SpanBound lower;
    public final SpanBound upper;

    public Span(SpanBound lower, SpanBound upper) {
        if (lower.compareTo(upper) > 0 || lower == SpanBound.ABOVE_ALL || upper == SpanBound.BELOW_ALL) {
            throw new IllegalArgumentException("Invalid range: " + lower + ".." + upper);
        }
        this.lower = lower;
        this.upper = upper;
    }

    /** True when the span holds no value, as when both bounds are the same. */
    public boolean isEmpty() {
        return lower.equals(upper);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Span && lower.equals(((Span) other).lower) && upper.equals(((Span) other).upper);
    }

    @Override
    public int hashCode() {
        return lower.hashCode() * 31 + upper.hashCode();
    }

    @Override
    public String toString() {
        return lower + ".." + upper;
    }
}
