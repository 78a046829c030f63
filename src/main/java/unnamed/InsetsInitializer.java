/*
 * Converts WindowInsetsCompat.CONSUMED to platform insets once, when the class loads.
 */
package unnamed;

public final class InsetsInitializer {
    public static final int NONE = 0;

    static {
        WindowInsetsCompat.CONSUMED.toWindowInsets();
    }
}
