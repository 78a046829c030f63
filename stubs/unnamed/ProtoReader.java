// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the schema reader; see CodedInputHelper. */
public final class ProtoReader {
    public static CodedInputHelper forInput(CodedInputStream input) {
        return CodedInputHelper.forCodedInput(input);
    }

    private ProtoReader() {
    }
}
