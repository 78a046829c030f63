// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/**
 * A binding of the dependency graphs: get() yields its value. Every provider type of the graphs
 * is one, whichever of its other names a caller uses.
 */
public interface ProviderSource {
    Object get();
}
