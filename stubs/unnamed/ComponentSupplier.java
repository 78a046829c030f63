// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** Marks an activity-retained component. */
public interface ComponentSupplier {
}
