// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Every message; see ProtoMessage. */
public interface SerializableMessage extends WritableMessage {
    byte[] toByteArray();
}
