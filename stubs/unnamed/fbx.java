// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** A view-model component. */
public interface fbx {
}
