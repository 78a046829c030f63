package unnamed;

import java.util.function.Predicate;

/**
 * Picks manifest entries (GroupEntry): kind 7 the feature groups ("feature_<id>" and the
 * "features_directory" group that ModelSwitchStep always adds), kind 10 the "features_directory" group.
 */
public final class EntryFilter implements Predicate {
    private final int kind;

    public EntryFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object entry) {
        String name = MddManager2.nameOf(EntryMapper.keyOf(entry));
        return kind == 7 ? AiCoreFeatureManager.isFeatureKey(name) : name.equals("features_directory");
    }
}
