// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/**
 * Another name of the parse failure, the one the runtime throws. The runtime methods declare it, so
 * a caller may catch it under any of its names; see InvalidProtoException.
 */
public final class eta extends MessageParseException {
    public eta(String message) {
        super(message);
    }

    public eta(Exception cause) {
        super(cause);
    }
}
