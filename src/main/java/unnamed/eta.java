package unnamed;

/** Another name of the parse failure, the one the runtime throws; see InvalidProtoException. */
public final class eta extends MessageParseException {
    public eta(String message) {
        super(message);
    }

    public eta(Exception cause) {
        super(cause);
    }
}
