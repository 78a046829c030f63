package unnamed;

/**
 * The compatibility mode of a model spec. Each value is its number plus one; 0 stands for no
 * value.
 */
public final class CompatibilityMode {
    public static final int DEFAULT_MODE = 1;
    public static final int DISABLED_MODE = 2;

    private CompatibilityMode() {
    }

    public static int forNumber(int number) {
        return number >= 0 && number < 2 ? number + 1 : 0;
    }
}
