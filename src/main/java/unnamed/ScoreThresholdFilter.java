/*
 * Predicate that keeps an Extra only when its score is at least the threshold; and, negate and or
 * defer to Predicate's default behaviour.
 */
package unnamed;


import java.util.function.Predicate;
import java.util.regex.Pattern;

public final class ScoreThresholdFilter implements Predicate {
  public final float threshold;

  public ScoreThresholdFilter(float threshold) {
    this.threshold = threshold;
  }

  @Override
  public Predicate and(Predicate other) {
    return Predicate.super.and(other);
  }

  @Override
  public Predicate negate() {
    return Predicate.super.negate();
  }

  @Override
  public Predicate or(Predicate other) {
    return Predicate.super.or(other);
  }

  @Override
  public boolean test(Object message) {
    Extra extra = (Extra) message;
    Pattern pattern = TextFilterSettings.punctuationPattern;
    // For example, with a threshold of 0.5 a score of 0.5 is kept and 0.49 is dropped.
    return extra.score >= this.threshold;
  }
}
