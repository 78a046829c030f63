/*
 * Base retry policy mapping an attempt number to a delay, where a negative delay such as STOP
 * means no further retry.
 */
package unnamed;

import java.time.Duration;

import java.io.Serializable;

public abstract class RetryPolicy implements Serializable {
   public static final Duration STOP = Duration.ofMillis(-1L);

   public abstract Duration delayFor(int attempt);

   public boolean shouldRetry(int attempt) {
      Duration delay = this.delayFor(attempt);
      Duration zero = Duration.ZERO;
      return delay.compareTo(zero) >= 0;
   }

   /**
    * Returns the given fallback instead of STOP once the policy has stopped; the fallback must be
    * non-null even when unused.
    */
   public Duration delayOrDefault(int attempt, Duration duration) {
      duration.getClass();
      if (!this.shouldRetry(attempt)) {
         return duration;
      } else {
         Duration delay = this.delayFor(attempt);
         return delay;
      }
   }

   public static RetryPolicy exponentialBackoff(Duration firstDelay, double multiplier, int tries) {
      firstDelay.getClass();
      return new ExponentialBackoff(firstDelay, multiplier, tries);
   }

   // shifts a positive duration by a random offset of up to half its length either way
   static Duration addJitter(Duration duration) {
      if (!duration.isNegative() && !duration.isZero()) {
         long nanos = DurationUtils.toNanos(duration);
         // Example: 100 ms with a random offset of 0.2 becomes 120 ms; results stay within 50 to
         // 150 ms.
         double offset = Math.random() + -0.5D;
         duration = Duration.ofNanos(MathUtils.add(nanos, DurationUtils.toNanos(Duration.ofNanos((long)((offset + offset) * 0.5D * nanos)))));
      }

      return duration;
   }
}
