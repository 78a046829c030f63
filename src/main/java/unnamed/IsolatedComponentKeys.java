/*
 * Holds one shared component key named "isolated"; the class is never instantiated.
 */
package unnamed;

public final class IsolatedComponentKeys {
    public static final ComponentKey KEY = new ComponentKey("isolated");

    private IsolatedComponentKeys() {
    }
}
