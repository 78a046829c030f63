// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the coded input, and the class of every instance; see CodedInputStream. */
public final class eru extends CodedReader {
    eru(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
