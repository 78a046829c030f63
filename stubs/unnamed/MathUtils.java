// Stand-in for the bundled base utilities.
package unnamed;

/** Static arithmetic helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** The sum, held at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing. */
    public static long add(long first, long second) {
        long sum = first + second;
        if (((first ^ sum) & (second ^ sum)) < 0) {
            return first < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return sum;
    }
}
