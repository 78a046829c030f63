package unnamed;

/**
 * The network constraint of a logged task. Each value is its number plus one; 0 stands for no
 * value.
 */
public final class NetworkConstraint {
    public static final int UNSPECIFIED = 1;

    private NetworkConstraint() {
    }

    public static int forNumber(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
