// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** A service component, built per service instance. */
public interface fby {
}
