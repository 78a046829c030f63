/*
 * An IntPredicate over positions in the dly list it holds: index i passes when the element there,
 * read as a DecodedTextWithCannedResult, reports getCanned() true; and, negate and or use the
 * interface defaults.
 */
package unnamed;


import java.util.function.IntPredicate;

public final class FeatureIndexFilter implements IntPredicate {
  public final dly features;

  public FeatureIndexFilter(dly features) {
    this.features = features;
  }

  public final IntPredicate and(IntPredicate intPredicate) {
    return IntPredicate.super.and(intPredicate);
  }

  public final IntPredicate negate() {
    return IntPredicate.super.negate();
  }

  public final IntPredicate or(IntPredicate intPredicate) {
    return IntPredicate.super.or(intPredicate);
  }

  @Override
  public final boolean test(int i) {
    return ((DecodedTextWithCannedResult) features.get(i)).getCanned();
  }
}
