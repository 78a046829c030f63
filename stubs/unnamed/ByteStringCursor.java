// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Walks the bytes of a byte string. */
public final class ByteStringCursor {
    public final Object source;

    public ByteStringCursor(ByteSequence source) {
        this.source = source;
    }

    public final int size() {
        return ((ByteSequence) source).size();
    }
}
