// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/**
 * The reader a schema parses from, over a coded input (also CodedInputReader, ProtoReader,
 * ProtoInputReader, erv).
 */
public class CodedInputHelper {
    final CodedInputStream input;

    CodedInputHelper(CodedInputStream input) {
        this.input = input;
    }

    public static CodedInputHelper forCodedInput(CodedInputStream input) {
        return new CodedInputHelper(input);
    }

    public static CodedInputHelper wrap(CodedInputStream input) {
        return forCodedInput(input);
    }

    public static CodedInputHelper newInstance(CodedInputStream input) {
        return forCodedInput(input);
    }

    public static CodedInputHelper wrapReader(CodedInputStream input) {
        return forCodedInput(input);
    }
}
