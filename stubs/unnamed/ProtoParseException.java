// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the parse failure; see InvalidProtoException. */
public class ProtoParseException extends InvalidProtoException {
    public ProtoParseException(String message) {
        super(message);
    }

    public ProtoParseException(Exception cause) {
        super(cause);
    }
}
