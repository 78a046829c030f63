package unnamed;

/**
 * The category of a download usage record. Each value is its number plus one; 0 stands for no
 * value.
 */
public final class UsageCategory {
    public static final int UNSPECIFIED = 1;

    private UsageCategory() {
    }

    public static int fromValue(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
