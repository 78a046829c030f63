package unnamed;

/**
 * The safety variant of a feature entry. Each value is its number plus one; 0 stands for no value.
 */
public final class VariantType {
    public static final int DEFAULT = 1;

    private VariantType() {
    }

    public static int fromVariant(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
