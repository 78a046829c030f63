package unnamed;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Keeps an Extra only when its score is at least the threshold, so a score exactly equal to the
 * threshold passes.
 */
public final class ScoreThresholdFilter implements Predicate {
  public final float threshold;

  public ScoreThresholdFilter(float threshold) {
    this.threshold = threshold;
  }

  @Override
  public Predicate and(Predicate other) {
    return Predicate$_CC.$default$and(this, other);
  }

  @Override
  public Predicate negate() {
    return Predicate$_CC.$default$negate(this);
  }

  @Override
  public Predicate or(Predicate other) {
    return Predicate$_CC.$default$or(this, other);
  }

  @Override
  public boolean test(Object message) {
    Extra extra = (Extra) message;
    Pattern pattern = TextFilterSettings.punctuationPattern;
    return extra.score >= this.threshold;
  }
}
