/*
 * Holds one shared component key named "main"; the private constructor blocks instances.
 */
package unnamed;

public final class MainComponentKeys {
    public static final ComponentKey KEY = new ComponentKey("main");

    private MainComponentKeys() {
    }
}
