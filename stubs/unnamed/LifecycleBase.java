// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** A lifecycle that a {@link LifecycleHolder} has. */
public abstract class LifecycleBase {
}
