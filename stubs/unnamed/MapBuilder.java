// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** The isolated graph's name for {@link ProviderMapBuilder}. */
public final class MapBuilder extends ProviderMapBuilder {
    public MapBuilder(int size) {
        super(size);
    }

    public MapBuilder(int size, Object unused) {
        super(size, unused);
    }
}
