package unnamed;

/**
 * The state a model spec gives its feature. Each value is its number plus one; 0 stands for no
 * value.
 */
public final class FeatureState {
    public static final int UNSPECIFIED = 1;
    public static final int DISABLED = 2;

    private FeatureState() {
    }

    public static int forNumber(int number) {
        return number >= 0 && number < 2 ? number + 1 : 0;
    }
}
