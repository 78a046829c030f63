// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** An activity component. */
public interface fbu {
}
