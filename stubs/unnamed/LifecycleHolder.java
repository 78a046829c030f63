// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** Something with a lifecycle. */
public interface LifecycleHolder {
    LifecycleBase lifecycle();
}
