/*
 * Returns initialInstant when no stored Instant is given, or otherwise shifts the stored Instant
 * by the gap from pivotInstant to initialInstant.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.util.function.BiFunction;

public final class DurationAccumulator implements BiFunction {
    public final Instant initialInstant;
    public final Instant pivotInstant;

    public DurationAccumulator(Instant initialInstant, Instant pivotInstant) {
        this.initialInstant = initialInstant;
        this.pivotInstant = pivotInstant;
    }

    @Override
    public final Object apply(Object u, Object u1) {
        InferenceEventType t = (InferenceEventType) u;
        Instant u2 = (Instant) u1;
        if (u2 == null) {
            return this.initialInstant;
        }
        // Example: pivot 10 s, initial 13 s and stored 100 s give 103 s; an initial before the
        // pivot moves it earlier.
        return u2.plus(Duration.between(this.pivotInstant, this.initialInstant));
    }
}
