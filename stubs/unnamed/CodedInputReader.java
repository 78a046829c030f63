// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the schema reader; see CodedInputHelper. */
public final class CodedInputReader {
    public static CodedInputHelper forCodedInput(CodedInputStream input) {
        return CodedInputHelper.forCodedInput(input);
    }

    private CodedInputReader() {
    }
}
