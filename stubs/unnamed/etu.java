// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Marks a generated message type. */
public interface etu {
}
