package unnamed;

/** The sharing policy of a data file. Each value is its number plus one; 0 stands for no value. */
public final class NetworkPolicy {
    public static final int DEFAULT = 1;
    public static final int RESTRICTED = 2;

    private NetworkPolicy() {
    }

    public static int forNumber(int number) {
        return number >= 0 && number < 2 ? number + 1 : 0;
    }
}
