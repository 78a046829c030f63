package unnamed;

/**
 * The reason of a file group import log. Each value is its number plus one; 0 stands for no value.
 */
public final class ImportReason {
    public static final int UNKNOWN = 1;

    private ImportReason() {
    }

    public static int forNumber(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    public static int toNumber(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
