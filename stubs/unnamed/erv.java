// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the schema reader; see CodedInputHelper. */
public final class erv {
    public static CodedInputHelper p(CodedInputStream input) {
        return CodedInputHelper.forCodedInput(input);
    }

    private erv() {
    }
}
