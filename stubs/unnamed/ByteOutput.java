// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Takes bytes written by a byte string or message. */
public abstract class ByteOutput {
    public abstract void write(byte[] bytes, int offset, int length);
}
