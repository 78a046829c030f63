/*
 * Maps a Score to a Badge holding the score's name, the groupId fixed at construction, a constant
 * 0 and the value narrowed to float.
 */
package unnamed;


import java.util.function.Function;

public final class ScoredTokenMapper implements Function {
    public final int groupId;

    public ScoredTokenMapper(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object item) {
        Score score = (Score) item;
        return new Badge(score.name, this.groupId, 0, (float) score.value);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
