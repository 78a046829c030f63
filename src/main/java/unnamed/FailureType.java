package unnamed;

/**
 * The type of a download usage failure. Each value is its number plus one; 0 stands for no value.
 */
public final class FailureType {
    public static final int UNSPECIFIED = 1;

    private FailureType() {
    }

    public static int fromValue(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
