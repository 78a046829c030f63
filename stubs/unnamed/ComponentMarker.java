// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** Marks a generated component class. */
public interface ComponentMarker {
}
