// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** A coded output over the start of an array; see CodedOutput. */
public final class ArrayCodedOutput extends CodedOutput {
    public ArrayCodedOutput(byte[] buffer, int length) {
        super(buffer, 0, length);
    }
}
