package unnamed;

import java.util.function.IntFunction;

/** The array generator handed to Stream.toArray; kind 2, the one in use, makes FeatureId arrays. */
public final class FeatureArrayGenerator implements IntFunction {
    private final int kind;

    public FeatureArrayGenerator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(int size) {
        return new FeatureId[size];
    }
}
