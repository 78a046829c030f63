/*
 * Extracts a double for sorting: kind 1 reads the value of a DecodedTextWithCannedResult's decoded
 * text, and every other kind reads Score.value.
 */
package unnamed;

import java.util.function.ToDoubleFunction;

public final class ScoreExtractor implements ToDoubleFunction {
    private final int kind;

    public ScoreExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final double applyAsDouble(Object item) {
        int kind = this.kind;
        if (kind != 0) {
            return kind != 1 ? ((Score) item).value : ((DecodedTextWithCannedResult) item).getDecodedText().value;
        }
        return ((Score) item).value;
    }
}
