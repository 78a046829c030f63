// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/**
 * Another name of the byte string, where b is EMPTY, k newCodedInput, n checkRange, p copyFrom and
 * v toByteArray; see ProtoBytes.
 */
public abstract class erq extends ProtoBytes {
    public static final ByteSequence b = new ArrayByteString(new byte[0]);

    public static int n(int begin, int end, int size) {
        return checkRange(begin, end, size);
    }

    public static ByteSequence p(byte[] bytes) {
        return copyFrom(bytes);
    }

    public final byte[] v() {
        return toByteArray();
    }

    public final eru k() {
        return newCodedInput();
    }
}
