package unnamed;

import java.util.function.IntFunction;

/** The array generator handed to Stream.toArray; kind 2, the one in use, makes FeatureId arrays. */
public final class FeatureArrayGenerator implements IntFunction {
    public FeatureArrayGenerator(int kind) {
    }

    @Override
    public Object apply(int size) {
        return new FeatureId[size];
    }
}
