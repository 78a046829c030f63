// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the coded input; see CodedInputStream. */
public abstract class CodedInput extends CodedInputStream {
    CodedInput(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
