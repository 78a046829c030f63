/*
 * Unboxes the argument as an Integer whatever kind holds; a null argument throws
 * NullPointerException and any other type ClassCastException.
 */
package unnamed;

import java.util.function.ToIntFunction;

/** 2: the value of a boxed int. */
public final class SwitchToIntFunction implements ToIntFunction {
    private final int kind;

    public SwitchToIntFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object value) {
        return (Integer) value;
    }
}
