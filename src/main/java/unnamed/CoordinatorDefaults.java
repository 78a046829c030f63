package unnamed;

/** The inference priorities the coordinator applies. */
public final class CoordinatorDefaults {
    public static final Provider INSTANCE = InferencePriorities::new;

    private CoordinatorDefaults() {
    }
}
