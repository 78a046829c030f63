/*
 * A predicate that passes exactly the objects equal to the captured value.
 */
package unnamed;

import java.util.function.Predicate;

/** 13: equal to the captured string. */
public final class MatchPredicate implements Predicate {
    private final Object captured;
    private final int kind;

    public MatchPredicate(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        // equals runs on the captured value, which therefore must not be null.
        return this.captured.equals(obj);
    }
}
