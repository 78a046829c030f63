// Stand-in for the bundled base utilities.
package unnamed;

import java.time.Duration;

/** Static duration helpers. */
public final class DurationUtils {
    /** Read only to make sure the class is initialized. */
    public static int INITIALIZED;

    private DurationUtils() {
    }

    /** The duration in nanoseconds, held at the long range instead of overflowing. */
    public static long toNanos(Duration duration) {
        try {
            return duration.toNanos();
        } catch (ArithmeticException e) {
            return duration.isNegative() ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
    }
}
