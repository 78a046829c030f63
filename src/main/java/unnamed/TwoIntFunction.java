/*
 * Function that turns a FeatureSource into its feature key, passing the two ints fixed at
 * construction in order.
 */
package unnamed;


import java.util.function.Function;

public final class TwoIntFunction implements Function {
    public final int first;
    public final int second;

    public TwoIntFunction(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Function andThen(Function function) {
        // andThen and compose delegate to the interface's default implementations.
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        // An input that is not a FeatureSource fails with a ClassCastException instead of
        // returning a value.
        return ((FeatureSource) obj).createFeatureKey(this.first, this.second);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
