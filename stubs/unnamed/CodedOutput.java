// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.util.Arrays;

/**
 * Writes protobuf wire data, either into a fixed range of a caller's array or, for the runtime,
 * into a buffer that grows (also erz).
 */
public class CodedOutput extends ByteOutput {
    private byte[] buffer;
    private int position;
    private int limit;
    private final boolean growable;

    CodedOutput() {
        buffer = new byte[32];
        limit = buffer.length;
        growable = true;
    }

    public CodedOutput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
        this.growable = false;
    }

    public final int spaceLeft() {
        return limit - position;
    }

    private void ensureSpace(int length) {
        if (limit - position >= length) {
            return;
        }
        if (!growable) {
            // Protobuf throws its checked OutOfSpaceException here, not IllegalStateException.
            throw new IllegalStateException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, position + length));
        limit = buffer.length;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        ensureSpace(length);
        System.arraycopy(bytes, offset, buffer, position, length);
        position += length;
    }

    final void writeTag(int number, int wireType) {
        writeVarint((long) number << 3 | wireType);
    }

    final void writeVarint(long value) {
        // Reserving ten bytes fails a fixed range with fewer left even when the value fits, unlike
        // protobuf's array encoder.
        ensureSpace(10);
        while ((value & ~0x7FL) != 0) {
            buffer[position++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer[position++] = (byte) value;
    }

    final void writeFixed32(int value) {
        ensureSpace(4);
        for (int i = 0; i < 4; i++) {
            buffer[position++] = (byte) (value >> (8 * i));
        }
    }

    final void writeFixed64(long value) {
        ensureSpace(8);
        for (int i = 0; i < 8; i++) {
            buffer[position++] = (byte) (value >> (8 * i));
        }
    }

    final void writeByteArray(byte[] bytes) {
        writeVarint(bytes.length);
        write(bytes, 0, bytes.length);
    }

    final byte[] toByteArray() {
        return Arrays.copyOf(buffer, position);
    }
}
