// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the schema reader; see CodedInputHelper. */
public final class ProtoInputReader {
    public static CodedInputHelper of(CodedInputStream input) {
        return CodedInputHelper.forCodedInput(input);
    }

    private ProtoInputReader() {
    }
}
