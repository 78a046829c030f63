/*
 * Adapts a ByteBuffer to InputStream by reading from its position to its limit. Reads advance the
 * buffer itself, so the caller's buffer is consumed.
 */
package unnamed;


import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    private final ByteBuffer buffer;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int available() {
        ByteBuffer b = this.buffer;
        return b.limit() - b.position();
    }

    /**
     * The readLimit is ignored, since the buffer's own mark is used; reset without a prior mark
     * throws InvalidMarkException.
     */
    @Override
    public final synchronized void mark(int readLimit) {
        ((Buffer) this.buffer).mark();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        ByteBuffer b = this.buffer;
        if (!b.hasRemaining()) {
            return -1;
        }
        int res = b.get();
        // get() returns a signed byte; adding 256 maps, for example, -1 to 255, so only end of
        // data returns -1.
        if (res < 0) {
            res += 256;
        }
        return res;
    }

    @Override
    public final synchronized void reset() {
        ((Buffer) this.buffer).reset();
    }

    @Override
    public final long transferTo(OutputStream outputStream) throws IOException {
        return super.transferTo(outputStream);
    }

    @Override
    public final int read(byte[] b, int off, int len) {
        ByteBuffer source = this.buffer;
        if (source.remaining() == 0) {
            return -1;
        }
        // Copies at most the remaining bytes; a len of 0 with data left returns 0.
        int size = Math.min(len, source.remaining());
        source.get(b, off, size);
        return size;
    }
}
