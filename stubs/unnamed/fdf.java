// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** A component manager: see {@link GeneratedComponentProvider}. */
public interface fdf extends GeneratedComponentProvider {
}
