/*
 * Exponential backoff policy that adds only a readable toString to the shared backoff logic.
 */
package unnamed;

import java.time.Duration;

final class ExponentialBackoff extends BackoffRetryPolicy {
   public ExponentialBackoff(Duration firstDelay, double multiplier, int tries) {
      super(firstDelay, multiplier, tries);
   }

   @Override
   public final String toString() {
      ToStringFormatter formatter = new ToStringFormatter("exponentialBackoff");
      Duration firstDelay = this.initialDelay;
      // Converting with toMillis drops any sub-millisecond part of the first delay from the
      // printed text.
      formatter = formatter.add("firstDelayMs", firstDelay.toMillis());
      double multiplier = this.multiplier;
      formatter = formatter.add("multiplier", multiplier);
      int tries = this.numAttempts;
      return formatter.add("tries", tries).toString();
   }
}
