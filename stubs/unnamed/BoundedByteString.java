// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** A byte string over a range of an array it shares. */
final class BoundedByteString extends AbstractByteString {
    public static final int MARKER = 0;
    private static final long serialVersionUID = 1L;
    public final byte[] bytes;
    public final int offset;
    private final int length;

    BoundedByteString(byte[] bytes, int offset, int length) {
        checkRange(offset, offset + length, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        checkRange(index, index + 1, length);
        return bytes[offset + index];
    }

    @Override
    protected final void copyTo(byte[] target, int count) {
        System.arraycopy(bytes, offset, target, 0, count);
    }

    @Override
    protected final boolean equalsBytes(ByteSequence other) {
        if (other instanceof BoundedByteString) {
            BoundedByteString bounded = (BoundedByteString) other;
            return rangeEquals(bytes, offset, bounded.bytes, bounded.offset, length);
        }
        if (other instanceof ArrayByteString) {
            return rangeEquals(bytes, offset, ((ArrayByteString) other).bytes, 0, length);
        }
        return other.equalsBytes(this);
    }

    @Override
    protected final int partialHash(int hash, int count) {
        return HashHelper.partialHash(hash, bytes, offset, count);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final ByteSequence substring(int beginIndex, int endIndex) {
        int count = checkRange(beginIndex, endIndex, length);
        return count == 0 ? EMPTY : new BoundedByteString(bytes, offset + beginIndex, count);
    }

    @Override
    public final void writeTo(ByteOutput output) {
        // Protobuf calls writeLazy here, which lets the output keep the shared array; this stub
        // has only write.
        output.write(bytes, offset, length);
    }
}
