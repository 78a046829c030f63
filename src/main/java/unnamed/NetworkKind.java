package unnamed;

/**
 * Who may read a file group's files: public, private or public third-party directories. Each value
 * is its number plus one; 0 stands for no value.
 */
public final class NetworkKind {
    public static final int UNSPECIFIED = 1;
    public static final int DEFAULT = 1;
    public static final int DEFAULT_VALUE = 1;
    public static final int a = 1;

    private NetworkKind() {
    }

    public static int forNumber(int number) {
        return number >= 0 && number < 3 ? number + 1 : 0;
    }

    public static int fromValue(int number) {
        return forNumber(number);
    }

    public static int a(int number) {
        return forNumber(number);
    }
}
