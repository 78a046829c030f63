// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the parse failure; see InvalidProtoException. */
public class MessageParseException extends ProtoParseException {
    public MessageParseException(String message) {
        super(message);
    }

    public MessageParseException(Exception cause) {
        super(cause);
    }
}
