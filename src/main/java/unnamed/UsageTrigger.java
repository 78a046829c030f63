package unnamed;

/**
 * What triggered a download usage record. Each value is its number plus one; 0 stands for no
 * value.
 */
public final class UsageTrigger {
    public static final int UNSPECIFIED = 1;

    private UsageTrigger() {
    }

    public static int fromValue(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
