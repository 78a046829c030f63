package unnamed;

import java.util.List;
import java.util.function.IntPredicate;

/** Whether the response at an index of the ranked list is a canned one. */
public final class RankedIndexPredicate implements IntPredicate {
    private final List ranked;

    public RankedIndexPredicate(List ranked) {
        this.ranked = ranked;
    }

    @Override
    public final boolean test(int index) {
        return ((DecodedTextWithCannedResult) ranked.get(index)).getCanned();
    }
}
