package unnamed;

/**
 * The connectivity a file group downloads over. Each value is its number plus one; 0 stands for no
 * value.
 */
public final class ConnectivityKind {
    public static final int DEFAULT_VALUE = 1;
    public static final int a = 1;

    private ConnectivityKind() {
    }

    public static int forNumber(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    public static int a(int number) {
        return forNumber(number);
    }
}
