package unnamed;

import java.util.function.Predicate;

/** Matches an EngineConfig by feature id and version, as the stores' createFeatureKey does. */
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
        return config.featureId == first && config.featureVersion == second;
    }
}
