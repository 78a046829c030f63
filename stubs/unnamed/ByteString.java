// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the byte string; see ProtoBytes. */
public abstract class ByteString extends erq {
}
