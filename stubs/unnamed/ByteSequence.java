// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the byte string, the one its implementations extend; see ProtoBytes. */
public abstract class ByteSequence extends ByteString {
    private static final long serialVersionUID = 1L;
}
