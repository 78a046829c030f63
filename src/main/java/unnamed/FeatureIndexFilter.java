package unnamed;

import j$.util.function.IntPredicate$_CC;

import java.util.function.IntPredicate;

/**
 * Accepts index i when the entry at position i of features reports canned. Composition uses the
 * default implementations.
 */
public final class FeatureIndexFilter implements IntPredicate {
  public final dly features;

  public FeatureIndexFilter(dly features) {
    this.features = features;
  }

  public final IntPredicate and(IntPredicate intPredicate) {
    return IntPredicate$_CC.$default$and(this, intPredicate);
  }

  public final IntPredicate negate() {
    return IntPredicate$_CC.$default$negate(this);
  }

  public final IntPredicate or(IntPredicate intPredicate) {
    return IntPredicate$_CC.$default$or(this, intPredicate);
  }

  @Override
  public final boolean test(int i) {
    return ((DecodedTextWithCannedResult) features.get(i)).getCanned();
  }
}
