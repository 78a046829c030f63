// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An unchangeable run of bytes (also named erq, ByteString and ByteSequence). The instances are
 * ArrayByteString (a whole array) and BoundedByteString (a range of one).
 */
public abstract class ProtoBytes {
    public static final ByteSequence EMPTY = new ArrayByteString(new byte[0]);

    private int hash;

    public abstract byte byteAt(int index);

    public abstract int size();

    public abstract ByteSequence substring(int beginIndex, int endIndex);

    public abstract void writeTo(ByteOutput output);

    /** Copies the first length bytes into target. */
    protected abstract void copyTo(byte[] target, int length);

    protected abstract boolean equalsBytes(ByteSequence other);

    protected abstract int partialHash(int hash, int length);

    public static ByteSequence copyFrom(byte[] bytes) {
        return new ArrayByteString(bytes.clone());
    }

    public static ByteSequence readFrom(InputStream input) throws IOException {
        return new ArrayByteString(CodedInputStream.readAll(input));
    }

    /** Checks that [begin, end) lies within size; returns its length. */
    public static int checkRange(int begin, int end, int size) {
        int length = end - begin;
        if ((begin | end | length | (size - end)) < 0) {
            if (begin < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + begin + " < 0");
            }
            if (end < begin) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + begin + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    public static boolean rangeEquals(byte[] first, int firstOffset, byte[] second, int secondOffset, int length) {
        for (int i = 0; i < length; i++) {
            if (first[firstOffset + i] != second[secondOffset + i]) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final byte[] toByteArray() {
        byte[] bytes = new byte[size()];
        copyTo(bytes, bytes.length);
        return bytes;
    }

    public final eru newInput() {
        return newCodedInput();
    }

    public final eru newCodedInput() {
        // This stub copies the bytes into a new array before reading. The public ByteString reads
        // a whole-array instance in place over its backing array.
        return CodedInputStream.newInstance(toByteArray());
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ProtoBytes) || ((ProtoBytes) other).size() != size()) {
            return false;
        }
        return size() == 0 || equalsBytes((ByteSequence) other);
    }

    @Override
    public final int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = size();
            h = partialHash(size, size);
            hash = h == 0 ? 1 : h;
        }
        return hash;
    }

    @Override
    public final String toString() {
        // Gives only the size. The public ByteString's toString also includes an identity hash and
        // a truncated view of the contents.
        return "<ByteString size=" + size() + ">";
    }
}
