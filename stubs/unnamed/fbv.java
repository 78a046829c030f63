// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** An activity-retained component. */
public interface fbv {
}
