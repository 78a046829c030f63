package unnamed;

/**
 * The priority as a scan atom writes it. Each value is its number plus one; 0 stands for no value.
 */
public final class AtomPriority {
    public static final int UNSPECIFIED = 1;
    public static final int MINIMAL = 2;
    public static final int LOW = 3;
    public static final int MEDIUM = 4;
    public static final int HIGH = 5;
    public static final int CRITICAL = 6;
    public static final int UNRECOGNIZED = 7;

    private AtomPriority() {
    }
}
