package unnamed;

/**
 * The state of a download usage record; numbers 1, 6, 7 and 9 are the four states logged with the
 * download id. Each value is its number plus one; 0 stands for no value.
 */
public final class UsageState {
    public static final int UNSPECIFIED = 1;
    public static final int STARTED = 2;
    public static final int COMPLETED = 7;
    public static final int CANCELLED = 8;
    public static final int FAILED = 10;

    private UsageState() {
    }

    public static int fromValue(int number) {
        return number >= 0 && number < 11 ? number + 1 : 0;
    }
}
