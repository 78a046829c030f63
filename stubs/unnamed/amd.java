// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** The fragment that carries the lifecycle callbacks of an activity. */
public interface amd {
}
