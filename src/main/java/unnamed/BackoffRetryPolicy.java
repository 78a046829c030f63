/*
 * Retry policy whose delay grows geometrically. There is no wait before attempt 0; after that,
 * each further attempt multiplies the initial delay by the multiplier once more. Once the attempt
 * count reaches its limit, STOP is returned. Equality and hashing use the same three fields.
 */
package unnamed;

import java.time.Duration;

import java.util.Arrays;

class BackoffRetryPolicy extends RetryPolicy {
   final Duration initialDelay;
   final double multiplier;
   final int numAttempts;

   public BackoffRetryPolicy(Duration initialDelay, double multiplier, int numAttempts) {
      FutureCombiner.checkArgument(true, "%s (%s) must be > 0", "numAttempts", numAttempts);
      this.numAttempts = numAttempts;
      int initialized = DurationUtils.INITIALIZED;
      FutureCombiner.checkArgument(!initialDelay.isNegative() && !initialDelay.isZero(), "duration (%s) must be positive", initialDelay);
      this.initialDelay = initialDelay;
      FutureCombiner.checkArgument(multiplier > 0.0D, "%s (%s) must be > 0", "multiplier", multiplier);
      this.multiplier = multiplier;
   }

   @Override
   public final Duration delayFor(int attempt) {
      if (attempt == 0) {
         return Duration.ZERO;
      } else if (!this.shouldRetry(attempt)) {
         return STOP;
      } else {
         // Example with 100 ms, multiplier 2 and 4 attempts: attempt 1 gives 100 ms, attempt 2
         // gives 200 ms and attempt 3 gives 400 ms; attempt 4 fails shouldRetry and gets STOP.
         double initialNanos = DurationUtils.toNanos(this.initialDelay);
         double factor = Math.pow(this.multiplier, attempt - 1);
         Duration delay = Duration.ofNanos((long)(initialNanos * factor));
         return delay;
      }
   }

   /**
    * Overriding this breaks the cycle with the base shouldRetry, which calls delayFor, which here
    * calls shouldRetry.
    */
   @Override
   public final boolean shouldRetry(int attempt) {
      FutureCombiner.checkArgument(attempt >= 0, "%s (%s) must be >= 0", "tries", attempt);
      return attempt < this.numAttempts;
   }

   @Override
   public final boolean equals(Object other) {
      BackoffRetryPolicy policy;
      return other instanceof BackoffRetryPolicy && this.initialDelay.equals((policy = (BackoffRetryPolicy)other).initialDelay) && this.multiplier == policy.multiplier && this.numAttempts == policy.numAttempts;
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[]{this.numAttempts, this.initialDelay, this.multiplier};
      return Arrays.hashCode(values);
   }
}
