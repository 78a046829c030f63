/*
 * Holds an amount that decays exponentially with the time passed since lastUpdate, using
 * config.firstFloat as the half-life.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

public final class LeakyBucket {
    public Instant lastUpdate;

    public final FloatPairMessage config;

    public float amount;

    public LeakyBucket(Instant instant, FloatPairMessage floatPairMessage) {
        this.lastUpdate = instant;
        this.config = floatPairMessage;
    }

    public final float getDecayedAmount(Instant instant) {
        double nanos = Duration.between(this.lastUpdate, instant).toNanos();
        // firstFloat is the half-life in seconds
        double decayRate = Math.log(2.0) / config.firstFloat;
        // Neither amount nor lastUpdate changes here. Example: amount 8, half-life 60, 120 s
        // elapsed gives 8 * exp(-ln2/60 * 120) = 8 * 0.25 = 2.
        return (float) (this.amount * Math.exp(-decayRate * (nanos / 1.0E9d)));
    }
}
