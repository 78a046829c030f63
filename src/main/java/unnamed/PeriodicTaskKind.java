package unnamed;

/**
 * The periodic download task a task atom is about. Each value is its number plus one; 0 stands for
 * no value.
 */
public final class PeriodicTaskKind {
    public static final int MAINTENANCE = 1;
    public static final int CHARGING = 2;
    public static final int CELLULAR_CHARGING = 3;
    public static final int WIFI_CHARGING = 4;
    public static final int OTHER = 5;

    private PeriodicTaskKind() {
    }
}
