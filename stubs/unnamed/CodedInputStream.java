// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads protobuf wire data from bytes (a stream is read to its end first). Also named CodedInput,
 * ProtoInput, CodedReader and eru; every instance is an eru, so it passes as any of them.
 */
public abstract class CodedInputStream {
    private final byte[] buffer;
    private int position;
    private int limit;
    private int lastTag;

    CodedInputStream(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public static eru newInstance(byte[] bytes) {
        return newInstance(bytes, 0, bytes.length);
    }

    public static eru newInstance(byte[] bytes, int offset, int length) {
        return new eru(bytes, offset, length);
    }

    public static eru newInstance(InputStream input) throws IOException {
        return newInstance(readAll(input));
    }

    static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int read; (read = input.read(chunk)) != -1; ) {
            bytes.write(chunk, 0, read);
        }
        return bytes.toByteArray();
    }

    /** The next tag, or 0 at the end of the input or of the current limit. */
    public final int readTag() throws eta {
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = (int) readRawVarint64();
        if ((lastTag >>> 3) == 0) {
            throw new eta("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    /** Fails unless the last tag read was value, for example 0 when a message must end here. */
    public final void checkLastTagWas(int value) throws eta {
        if (lastTag != value) {
            throw new eta("Protocol message end-group tag did not match expected tag.");
        }
    }

    public final void checkLastTag(int value) throws eta {
        checkLastTagWas(value);
    }

    public final void z(int value) throws eta {
        checkLastTagWas(value);
    }

    public final long readRawVarint64() throws eta {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new eta("CodedInputStream encountered a malformed varint.");
    }

    public final int readRawLittleEndian32() throws eta {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result |= (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public final long readRawLittleEndian64() throws eta {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    private byte readRawByte() throws eta {
        if (position == limit) {
            throw truncated();
        }
        return buffer[position++];
    }

    /** A length prefix, checked against what is left. */
    public final int readLength() throws eta {
        long length = readRawVarint64();
        if (length < 0 || length > limit - position) {
            throw length < 0 ? new eta("CodedInputStream encountered an embedded string or message which claimed to have negative size.") : truncated();
        }
        return (int) length;
    }

    public final byte[] readRawBytes(int size) throws eta {
        if (size < 0 || size > limit - position) {
            throw truncated();
        }
        byte[] bytes = new byte[size];
        System.arraycopy(buffer, position, bytes, 0, size);
        position += size;
        return bytes;
    }

    /** Narrows the input to the next byteLimit bytes; returns the limit to restore with popLimit. */
    public final int pushLimit(int byteLimit) {
        int oldLimit = limit;
        limit = position + byteLimit;
        return oldLimit;
    }

    public final void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    public final int getBytesUntilLimit() {
        return limit - position;
    }

    /** Skips the value of a field not known to the message. */
    public final void skipField(int tag) throws eta {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                break;
            case 1:
                readRawBytes(8);
                break;
            case 2:
                readRawBytes(readLength());
                break;
            case 5:
                readRawBytes(4);
                break;
            default:
                throw new eta("Protocol message tag had invalid wire type.");
        }
    }

    private static eta truncated() {
        return new eta("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }
}
