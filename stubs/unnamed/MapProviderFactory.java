// Stand-in for the bundled dependency-injection runtime.
package unnamed;

public final class MapProviderFactory {
    /** The same empty map as ProviderMap.DEFAULT. */
    public static final InstanceProvider EMPTY = ProviderMap.DEFAULT;

    private MapProviderFactory() {
    }
}
