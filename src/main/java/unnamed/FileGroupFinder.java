package unnamed;

import java.util.function.Predicate;

/**
 * Matches an EngineConfig: kind 3 by feature type and variant, kinds 0 and 2 by feature id and
 * version.
 */
public final class FileGroupFinder implements Predicate {
    private final int first;
    private final int second;
    private final int kind;

    public FileGroupFinder(int first, int second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        EngineConfig config = (EngineConfig) obj;
        if (kind == 3) {
            return config.featureType == first && config.featureVariant == second;
        }
        return config.featureId == first && config.featureVersion == second;
    }
}
