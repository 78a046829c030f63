package unnamed;

/** The safety level of a pipeline stage. Each value is its number plus one; 0 stands for no value. */
public final class SafetyLevel {
    public static final int LEVEL_FIRST = 1;
    public static final int LEVEL_SECOND = 2;
    public static final int LEVEL_THIRD = 3;

    private SafetyLevel() {
    }
}
