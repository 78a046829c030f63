package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs once all combined futures are done, chosen by kind. Kind 1 ends the removal of file groups
 * with null, the value the base-model switch starts from when nothing is removed.
 */
public final class ResultCombiner implements Callable {
    private final int kind;

    public ResultCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 1:
                return null;
            default:
                // No caller reveals what the other kinds do.
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }
}
