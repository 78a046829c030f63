package unnamed;

/**
 * The priority of a scan event, in the order the scan atom maps it. Each value is its number plus
 * one; 0 stands for no value.
 */
public final class Priority {
    public static final int HIGH = 1;
    public static final int CRITICAL = 2;
    public static final int MINIMAL = 3;
    public static final int LOW = 4;
    public static final int MEDIUM = 5;
    public static final int UNSPECIFIED = 6;

    private Priority() {
    }
}
