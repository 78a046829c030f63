package unnamed;

import java.util.function.Predicate;

/**
 * Matches what belongs to one feature id: kind 0 an EngineConfig of that id, kind 2 a FileGroup
 * and kind 3 a FileGroupKey named as that feature's file group ("feature_" and the id).
 */
public final class IndexPredicate implements Predicate {
    private final int featureId;
    private final int kind;

    public IndexPredicate(int featureId, int kind) {
        this.featureId = featureId;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0:
                return ((EngineConfig) obj).featureId == featureId;
            case 2:
                return AiCoreFeatureManager.featureNameFor(featureId).equals(((FileGroup) obj).groupName);
            default:
                return AiCoreFeatureManager.featureNameFor(featureId).equals(MddManager2.nameOf((FileGroupKey) obj));
        }
    }
}
