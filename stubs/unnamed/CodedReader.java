// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the coded input; see CodedInputStream. */
public abstract class CodedReader extends ProtoInput {
    CodedReader(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
