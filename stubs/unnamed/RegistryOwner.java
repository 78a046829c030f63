// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** An activity that keeps its own lifecycle registry. */
public interface RegistryOwner {
    EventRegistry getRegistry();
}
