package unnamed;

import java.nio.ByteBuffer;

/**
 * A small holder that several callers share: a singleton component's builder keeps its module
 * in module, a database helper keeps its cache in cache, and obtain lends one reusable direct
 * buffer.
 */
public final class BufferPool {
    public Object module;
    public Object cache;
    private ByteBuffer buffer;

    public BufferPool(byte[] unused) {
    }

    /** Returns the pooled buffer, cleared and large enough for length bytes. */
    public final synchronized ByteBuffer obtain(int length) {
        if (buffer == null || buffer.capacity() < length) {
            buffer = ByteBuffer.allocateDirect(length);
        }
        buffer.clear();
        return buffer;
    }
}
