// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the message base; see ProtoMessage. */
public abstract class GeneratedMessageLite extends MessageBase {
}
