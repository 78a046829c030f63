package unnamed;

import java.util.function.Function;
import java.util.function.Predicate;

/** Maps with a captured predicate. Kind 1 marks a candidate whose text the predicate calls canned. */
public final class CapturingFunction implements Function {
    private final Object captured;
    private final int kind;

    public CapturingFunction(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        Score score = (Score) obj;
        return new DecodedTextWithCannedResult(score, ((Predicate) this.captured).test(score.name));
    }
}
