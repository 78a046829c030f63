// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** Owns one component of the graph and builds it on first use. */
public interface GeneratedComponentProvider {
    Object e();

    default Object getComponent() {
        return e();
    }
}
