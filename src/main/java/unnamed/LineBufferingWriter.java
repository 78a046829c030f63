/*
 * Character sink that collects text line by line. write appends every character except a newline
 * to a buffer with an initial capacity of 128. Each newline, flush or close empties that buffer.
 * Newlines are never stored, so the buffer only ever holds the text since the last line break.
 */
package unnamed;

import java.io.Writer;

final class LineBufferingWriter extends Writer {
    private final StringBuilder buffer = new StringBuilder(128);

    public LineBufferingWriter() {}

    private void flushLine() {
        // An empty buffer returns early, so consecutive newlines or repeated flush calls do
        // nothing.
        if (this.buffer.length() <= 0) {
            return;
        }
        this.buffer.toString();
        // Clearing with delete keeps the same StringBuilder and its grown capacity for the next
        // line.
        this.buffer.delete(0, this.buffer.length());
    }

    @Override // java.io.Writer, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        flushLine();
    }

    @Override // java.io.Writer, java.io.Flushable
    public void flush() {
        flushLine();
    }

    @Override // java.io.Writer
    public void write(char[] charBuffer, int offset, int count) {
        for (int i = 0; i < count; i++) {
            // Reads from offset through offset+count-1. Example: the array x,y,a,newline,b with
            // offset 2 and count 3 appends a, empties the buffer at the newline, then appends b,
            // which stays pending until the next newline, flush or close.
            char c = charBuffer[offset + i];
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
