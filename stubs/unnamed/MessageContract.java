// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the generated message marker; see etu. */
public interface MessageContract extends etu {
}
