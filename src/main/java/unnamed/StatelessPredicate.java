package unnamed;

import java.util.function.Predicate;

/** 0: a canned result, 2: a result that is not canned, 3: a pooled engine whose model is loaded. */
public final class StatelessPredicate implements Predicate {
    private final int kind;

    public StatelessPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((DecodedTextWithCannedResult) obj).getCanned();
            case 2:
                return !((DecodedTextWithCannedResult) obj).getCanned();
            default:
                return ((EngineWithFeature) obj).getEngine().isLoaded();
        }
    }
}
