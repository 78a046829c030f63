package unnamed;

/** Another name of the byte string; see ByteString. */
public abstract class ProtoBytes extends ByteString {
}
