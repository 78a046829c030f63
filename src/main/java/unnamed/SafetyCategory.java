package unnamed;

/** The action of a check that has nothing to check: the request or reply passes. */
public final class SafetyCategory {
    public static final int DEFAULT_VALUE = SafetyActions.ALLOWED;

    private SafetyCategory() {
    }
}
