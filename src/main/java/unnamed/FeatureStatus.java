package unnamed;

/** The empty feature file map, answered where a feature has no files. */
public final class FeatureStatus {
    public static final ReadOnlyMap EMPTY = FdMap.of();
    public static final ReadOnlyMap DEFAULT = EMPTY;
    public static final ReadOnlyMap a = EMPTY;

    private FeatureStatus() {
    }
}
