// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the extendable message base; see ExtendableProto. */
public abstract class esn extends ExtendableMessage {
}
